package com.bralator.melmeno.pet_map.map

import app.core.EventLiveData
import com.mapbox.mapboxsdk.style.layers.SymbolLayer

/**
 * Each call returns a new EventLiveData whose value is a list of SymbolLayer, never a reused
 * instance.
 */
internal object SymbolLayerListEventFactory :
    () -> EventLiveData<List<SymbolLayer>> {
    override fun invoke(): EventLiveData<List<SymbolLayer>> = EventLiveData()
}
