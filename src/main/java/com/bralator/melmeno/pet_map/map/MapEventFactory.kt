package com.bralator.melmeno.pet_map.map

import app.core.EventLiveData
import com.mapbox.mapboxsdk.maps.Style

/**
 * Implements the no-argument function type, creating a new EventLiveData of Style per call.
 */
internal object MapEventFactory : () -> EventLiveData<Style> {
    override fun invoke(): EventLiveData<Style> = EventLiveData()
}
