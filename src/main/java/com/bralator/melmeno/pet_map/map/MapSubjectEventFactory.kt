package com.bralator.melmeno.pet_map.map

import app.core.EventLiveData
import com.mapbox.mapboxsdk.maps.b0_2

internal object MapSubjectEventFactory : () -> EventLiveData<b0_2> {
    /**
     * Same type as MapEventFactory, but every call still returns its own instance.
     */
    override fun invoke(): EventLiveData<b0_2> = EventLiveData()
}
