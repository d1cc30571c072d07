/*
 * Callback that takes a Bitmap and hands it to the captured MapImageLoader, together with a
 * marker-building callback that carries the same view model and pet.
 */
package com.bralator.melmeno.pet_map.map

import android.graphics.Bitmap
import com.bralator.melmeno.models.PetInfo
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import map.MapImageLoader

internal class PetMapViewModelImpl_u0_b(
    private val mapImageLoader: MapImageLoader,
    private val viewModel: PetMapViewModelImpl,
    private val petInfo: PetInfo
) : Lambda<Unit>(1), Function1<Bitmap, Unit> {
    override fun invoke(it: Bitmap) {
        // The loader receives both the bitmap and the follow-up callback, so the marker step runs
        // with whatever result the loader passes on.
        mapImageLoader.load(it,
            PetMapViewModelImpl_u0_b_a(
                viewModel,
                petInfo
            )
        )
    }
}
