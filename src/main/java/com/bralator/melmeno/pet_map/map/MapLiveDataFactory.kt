package com.bralator.melmeno.pet_map.map

import androidx.lifecycle.w_2
import com.mapbox.mapboxsdk.maps.b0_2

internal object MapLiveDataFactory : () -> w_2<b0_2> {
    /**
     * Wraps b0_2 in w_2 rather than EventLiveData, unlike MapEventFactory.
     */
    override fun invoke(): w_2<b0_2> = w_2()
}
