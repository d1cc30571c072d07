/*
 * Returns a fresh EventLiveData carrying String values each time it is invoked.
 */
package com.bralator.melmeno.pet_map.map

import app.core.EventLiveData
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object PetMapViewModelImpl_q1 : Lambda<EventLiveData<String>>(0), Function0<EventLiveData<String>> {
    override fun invoke() = EventLiveData<String>()
}
