package com.bralator.melmeno.pet_map.map

import app.core.EventLiveData
import com.mapbox.mapboxsdk.maps.b0_2

internal object MapEventFactory : () -> EventLiveData<b0_2> {
    /**
     * Builds a new EventLiveData per call; typed the same as MapSubjectEventFactory.
     */
    override fun invoke(): EventLiveData<b0_2> = EventLiveData()
}
