package com.bralator.melmeno.pet_map.map

import androidx.lifecycle.MutableLiveData
import com.mapbox.mapboxsdk.maps.b0_2

internal object MapLiveDataFactory : () -> MutableLiveData<b0_2> {
    /**
     * Wraps b0_2 in MutableLiveData rather than EventLiveData, unlike MapEventFactory.
     */
    override fun invoke(): MutableLiveData<b0_2> = MutableLiveData()
}
