package di.repository;

import app.map.settings.MapSettingsRepository;
import app.user.UserRepository;

import ay.a_2;

import com.bralator.common.room.MelmenoDatabase;

import app.di3.e_2;
import app.di3.h_2;

/**
 * Unlike the view-model factories, this keeps the module instance and leaves construction to it.
 */
public final class RepositoryModuleProvideFactory implements e_2<MapSettingsRepository> {
    private final a_2<MelmenoDatabase> database;
    private final RepositoryModule module;
    private final a_2<UserRepository> userRepository;

    public RepositoryModuleProvideFactory(RepositoryModule repositoryModule, a_2<UserRepository> userRepository, a_2<MelmenoDatabase> database) {
        this.module = repositoryModule;
        this.userRepository = userRepository;
        this.database = database;
    }

    public static RepositoryModuleProvideFactory create(RepositoryModule repositoryModule, a_2<UserRepository> userRepository, a_2<MelmenoDatabase> database) {
        return new RepositoryModuleProvideFactory(repositoryModule, userRepository, database);
    }

    /**
     * Providers are read here so provideRepositoryInstance can also be called with ready objects.
     */
    public static MapSettingsRepository provideRepository(RepositoryModule repositoryModule, a_2<UserRepository> userRepository, a_2<MelmenoDatabase> database) {
        return provideRepositoryInstance(repositoryModule, userRepository.get(), database.get());
    }

    public static MapSettingsRepository provideRepositoryInstance(RepositoryModule repositoryModule, UserRepository userRepository, MelmenoDatabase melmenoDatabase) {
        // The message given to h_2.c states that a @Provides method must not yield null.
        return h_2.c(repositoryModule.createRepository(userRepository, melmenoDatabase), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MapSettingsRepository get() {
        return provideRepository(this.module, this.userRepository, this.database);
    }
}
