/*
 * Reacts to a settings change by sharing the map location immediately.
 */
package com.bralator.melmeno.pet_map.map

internal suspend fun settingsChangedCoroutine(impl: PetMapViewModelImpl) {
    impl.shareLocationNow()
}
