package com.bralator.melmeno.pet_map.map

import app.core.EventLiveData
import app.provider.LayerHolder

/**
 * Every call to this singleton constructs a new EventLiveData typed to LayerHolder, not a cached
 * one.
 */
internal object SymbolSourceEventFactoryG :
    () -> EventLiveData<LayerHolder> {
    override fun invoke(): EventLiveData<LayerHolder> = EventLiveData()
}
