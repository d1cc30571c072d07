package com.bralator.melmeno.pet_map.map

// Body of the coroutine launched when the view becomes ready.
internal class ViewReadyCoroutine(
    private val viewModel: PetMapViewModelImpl
) {

    /**
     * Aborts location sharing every time it runs; PermissionResultCoroutine does the same step.
     */
    operator fun invoke() {
        viewModel.abortSharingLocation()
    }
}
