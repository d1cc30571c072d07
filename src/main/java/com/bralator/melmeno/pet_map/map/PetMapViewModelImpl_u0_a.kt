/*
 * One-argument callback that passes any Exception it receives straight to the captured view
 * model's handleError.
 */
package com.bralator.melmeno.pet_map.map

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class PetMapViewModelImpl_u0_a(
    private val viewModel: PetMapViewModelImpl
) : Lambda<Unit>(1), Function1<Exception, Unit> {
    override fun invoke(it: Exception) {
        viewModel.handleError(it)
    }
}
