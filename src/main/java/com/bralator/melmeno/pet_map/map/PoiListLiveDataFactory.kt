package com.bralator.melmeno.pet_map.map

import androidx.lifecycle.w_2
import com.bralator.melmeno.poi.data.PoiForMap

internal object PoiListLiveDataFactory :
    () -> w_2<List<PoiForMap>> {
    /**
     * Each call constructs a new w_2, so callers never share one instance.
     */
    override fun invoke(): w_2<List<PoiForMap>> = w_2()
}
