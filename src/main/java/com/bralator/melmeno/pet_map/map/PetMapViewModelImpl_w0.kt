/*
 * Supplies a new EventLiveData carrying LayerIdHolder values every time it is invoked.
 */
package com.bralator.melmeno.pet_map.map

import app.core.EventLiveData
import app.provider.LayerIdHolder
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object PetMapViewModelImpl_w0 : Lambda<EventLiveData<LayerIdHolder>>(0), Function0<EventLiveData<LayerIdHolder>> {
    override fun invoke() = EventLiveData<LayerIdHolder>()
}
