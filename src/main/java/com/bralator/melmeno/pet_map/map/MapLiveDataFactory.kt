package com.bralator.melmeno.pet_map.map

import androidx.lifecycle.MutableLiveData
import com.mapbox.mapboxsdk.maps.Style

internal object MapLiveDataFactory : () -> MutableLiveData<Style> {
    /**
     * Wraps Style in MutableLiveData rather than EventLiveData, unlike MapEventFactory.
     */
    override fun invoke(): MutableLiveData<Style> = MutableLiveData()
}
