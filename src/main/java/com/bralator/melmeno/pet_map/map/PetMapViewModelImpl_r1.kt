/*
 * Supplies a new EventLiveData holding PoiSourceSet values whenever invoked, and the singleton
 * stores no state.
 */
package com.bralator.melmeno.pet_map.map

import app.core.EventLiveData
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import map.overlay.PoiSourceSet

internal object PetMapViewModelImpl_r1 : Lambda<EventLiveData<PoiSourceSet>>(0), Function0<EventLiveData<PoiSourceSet>> {
    override fun invoke() = EventLiveData<PoiSourceSet>()
}
