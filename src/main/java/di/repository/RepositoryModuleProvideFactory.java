/*
 * Dependency-injection factory that exposes RepositoryModule.createRepository as a
 * MapSettingsRepository source. get() hands the stored module and providers to provideRepository,
 * which takes one user repository and one database from the providers and passes them on to
 * provideRepositoryInstance; that method calls the module and rejects a null result.
 */
package di.repository;

import app.map.settings.MapSettingsRepository;
import app.user.UserRepository;

import javax.inject.Provider;

import com.bralator.common.room.MelmenoDatabase;

import app.di3.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModuleProvideFactory implements Factory<MapSettingsRepository> {
    private final Provider<MelmenoDatabase> database;
    private final RepositoryModule module;
    private final Provider<UserRepository> userRepository;

    public RepositoryModuleProvideFactory(RepositoryModule repositoryModule, Provider<UserRepository> userRepository, Provider<MelmenoDatabase> database) {
        this.module = repositoryModule;
        this.userRepository = userRepository;
        this.database = database;
    }

    public static RepositoryModuleProvideFactory create(RepositoryModule repositoryModule, Provider<UserRepository> userRepository, Provider<MelmenoDatabase> database) {
        return new RepositoryModuleProvideFactory(repositoryModule, userRepository, database);
    }

    public static MapSettingsRepository provideRepository(RepositoryModule repositoryModule, Provider<UserRepository> userRepository, Provider<MelmenoDatabase> database) {
        // Both providers are read on each call, so whatever they return at that moment is used.
        return provideRepositoryInstance(repositoryModule, userRepository.get(), database.get());
    }

    public static MapSettingsRepository provideRepositoryInstance(RepositoryModule repositoryModule, UserRepository userRepository, MelmenoDatabase melmenoDatabase) {
        // The message given to Preconditions.c states that a @Provides method must not yield null.
        return Preconditions.checkNotNull(repositoryModule.createRepository(userRepository, melmenoDatabase), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MapSettingsRepository get() {
        return provideRepository(this.module, this.userRepository, this.database);
    }
}
