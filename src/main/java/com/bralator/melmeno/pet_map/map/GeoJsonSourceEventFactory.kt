/*
 * Each call to this singleton returns a new EventLiveData typed to GeoJsonSource, never a cached
 * instance.
 */
package com.bralator.melmeno.pet_map.map

import app.core.EventLiveData
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource

internal object GeoJsonSourceEventFactory :
    () -> EventLiveData<GeoJsonSource> {
    override fun invoke(): EventLiveData<GeoJsonSource> = EventLiveData()
}
