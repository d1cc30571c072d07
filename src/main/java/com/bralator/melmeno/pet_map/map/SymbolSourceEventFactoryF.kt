package com.bralator.melmeno.pet_map.map

import app.core.EventLiveData
import app.provider.LayerHolder

/**
 * Each invoke() on this singleton builds a new, unshared EventLiveData carrying LayerHolder
 * values.
 */
internal object SymbolSourceEventFactoryF :
    () -> EventLiveData<LayerHolder> {
    override fun invoke(): EventLiveData<LayerHolder> = EventLiveData()
}
