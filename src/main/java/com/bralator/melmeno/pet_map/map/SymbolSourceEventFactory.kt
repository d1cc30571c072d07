package com.bralator.melmeno.pet_map.map

import app.core.EventLiveData
import app.provider.LayerHolder

/**
 * Implements the no-argument function type, returning a new EventLiveData of LayerHolder per call.
 */
internal object SymbolSourceEventFactory :
    () -> EventLiveData<LayerHolder> {
    override fun invoke(): EventLiveData<LayerHolder> = EventLiveData()
}
