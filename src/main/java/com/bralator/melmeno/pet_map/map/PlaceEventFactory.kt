package com.bralator.melmeno.pet_map.map

import app.core.EventLiveData
import map.overlay.SourceLayer

/**
 * Each call to this singleton constructs a new EventLiveData typed to SourceLayer values.
 */
internal object PlaceEventFactory : () -> EventLiveData<SourceLayer> {
    override fun invoke(): EventLiveData<SourceLayer> = EventLiveData()
}
