/*
 * Returns a new EventLiveData that carries MapCamera values, created fresh on every invoke.
 */
package com.bralator.melmeno.pet_map.map

import app.core.EventLiveData
import app.provider.MapCamera
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object PetMapViewModelImpl_p0 : Lambda<EventLiveData<MapCamera>>(0), Function0<EventLiveData<MapCamera>> {
    override fun invoke() = EventLiveData<MapCamera>()
}
