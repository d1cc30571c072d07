package com.bralator.melmeno.pet_map.map

// Body of the coroutine launched after the location permission result is handled.
internal class PermissionResultCoroutine(
    private val viewModel: PetMapViewModelImpl
) {

    operator fun invoke() {
        // Aborts location sharing on each run, exactly like ViewReadyCoroutine.
        viewModel.abortSharingLocation()
    }
}
