/*
 * Each call constructs a new EventLiveData for Boolean values, and nothing is cached.
 */
package com.bralator.melmeno.pet_map.map

import app.core.EventLiveData
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object PetMapViewModelImpl_r : Lambda<EventLiveData<Boolean>>(0), Function0<EventLiveData<Boolean>> {
    override fun invoke() = EventLiveData<Boolean>()
}
