/*
 * Converts between UserPetViewState and stored MapSettings for the user that UserRepository
 * reports. Both methods call the DAO directly and return their result at once, without using the
 * continuation.
 */
package app.map.settings;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.user.UserRepository;

import kotlin.jvm.internal.Intrinsics;

public final class MapSettingsRepositoryImpl implements MapSettingsRepository {
    private final UserRepository userRepository;
    private final MapSettingsDao mapSettingsDao;

    public MapSettingsRepositoryImpl(UserRepository userRepository,
                                     MapSettingsDao mapSettingsDao) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(mapSettingsDao, "mapSettingsDao");
        this.userRepository = userRepository;
        this.mapSettingsDao = mapSettingsDao;
    }

    @Override
    public Object saveMapSettings(UserPetViewState mapSettings, Continuation<? super Unit> $completion) {
        // Unit.INSTANCE is returned as the completed result of the suspend function.
        this.mapSettingsDao.saveSettings(new MapSettings(mapSettings));
        return Unit.INSTANCE;
    }

    @Override
    public Object getMapSettings(Continuation<? super UserPetViewState> $completion) {
        // Settings are looked up for whatever user id UserRepository returns at this moment.
        MapSettings settings = this.mapSettingsDao.getSettings(this.userRepository.getUserId());
        if (settings != null) {
            return new UserPetViewState(settings);
        } else {
            // With no stored row, a default state is built for the user and saved, so the next
            // read finds it. A second default is then built with the same id and returned.
            UserPetViewState.UserPetViewStateFactory factory = UserPetViewState.UserPetViewStateFactory;
            UserPetViewState mapSettings = factory.create(this.userRepository.getUserId());
            this.mapSettingsDao.saveSettings(new MapSettings(mapSettings));
            return factory.create(this.userRepository.getUserId());
        }
    }
}
