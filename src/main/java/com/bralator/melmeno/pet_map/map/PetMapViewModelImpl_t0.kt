/*
 * Creates a MutableLiveData for PetInfo each time it is invoked, and the holder begins with no
 * value.
 */
package com.bralator.melmeno.pet_map.map

import androidx.lifecycle.MutableLiveData
import com.bralator.melmeno.models.PetInfo
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object PetMapViewModelImpl_t0 : Lambda<MutableLiveData<PetInfo>>(0), Function0<MutableLiveData<PetInfo>> {
    override fun invoke() = MutableLiveData<PetInfo>()
}
