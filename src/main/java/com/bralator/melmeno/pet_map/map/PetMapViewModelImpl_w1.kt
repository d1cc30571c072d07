/*
 * Each call returns a freshly constructed EventLiveData of TypedLabel, and the object holds no
 * state.
 */
package com.bralator.melmeno.pet_map.map

import app.core.EventLiveData
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import map.overlay.TypedLabel

internal object PetMapViewModelImpl_w1 : Lambda<EventLiveData<TypedLabel>>(0), Function0<EventLiveData<TypedLabel>> {
    override fun invoke() = EventLiveData<TypedLabel>()
}
