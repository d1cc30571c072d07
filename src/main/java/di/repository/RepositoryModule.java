/*
 * Supplies the map settings repository for injection.
 */
package di.repository;

import app.map.settings.MapSettingsRepository;
import app.map.settings.MapSettingsRepositoryImpl;
import app.user.UserRepository;

import com.bralator.common.room.MelmenoDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class RepositoryModule {
    /**
     * Both arguments are null-checked; the repository receives the user repository and the
     * database's map settings DAO, not the database itself.
     */
    public final MapSettingsRepository createRepository(UserRepository userRepository, MelmenoDatabase melmenoDatabase) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(melmenoDatabase, "melmenoDatabase");
        return new MapSettingsRepositoryImpl(userRepository, melmenoDatabase.getMapSettingsDao());
    }
}
