/*
 * Returns a new EventLiveData for PetPhoto values on each invoke, never a shared one.
 */
package com.bralator.melmeno.pet_map.map

import app.core.EventLiveData
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import map.overlay.PetPhoto

internal object PetMapViewModelImpl_x0 : Lambda<EventLiveData<PetPhoto>>(0), Function0<EventLiveData<PetPhoto>> {
    override fun invoke() = EventLiveData<PetPhoto>()
}
