/*
 * Kotlin suspend API that reads and saves the current user's map settings as UserPetViewState.
 */
package app.map.settings;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface MapSettingsRepository {
    Object saveMapSettings(UserPetViewState userPetViewState,
                           Continuation<? super Unit> $completion);

    Object getMapSettings(Continuation<? super UserPetViewState> $completion);
}
