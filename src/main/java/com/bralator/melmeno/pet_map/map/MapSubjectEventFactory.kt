package com.bralator.melmeno.pet_map.map

import app.core.EventLiveData
import com.mapbox.mapboxsdk.maps.Style

/**
 * Every invoke() on this singleton returns a new EventLiveData holding Style values.
 */
internal object MapSubjectEventFactory : () -> EventLiveData<Style> {
    override fun invoke(): EventLiveData<Style> = EventLiveData()
}
