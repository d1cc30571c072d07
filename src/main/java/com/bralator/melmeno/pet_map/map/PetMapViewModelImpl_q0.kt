/*
 * Creates a MutableLiveData for CoordinatesDto on every call, and the new holder has no initial
 * value until one is set.
 */
package com.bralator.melmeno.pet_map.map

import androidx.lifecycle.MutableLiveData
import com.bralator.melmeno.backend.dto.CoordinatesDto
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object PetMapViewModelImpl_q0 : Lambda<MutableLiveData<CoordinatesDto>>(0), Function0<MutableLiveData<CoordinatesDto>> {
    override fun invoke() = MutableLiveData<CoordinatesDto>()
}
