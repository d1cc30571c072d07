package com.bralator.melmeno.pet_map.map

import androidx.lifecycle.MutableLiveData
import com.bralator.melmeno.poi.data.PoiForMap

internal object PoiListLiveDataFactory :
    () -> MutableLiveData<List<PoiForMap>> {
    /**
     * Each call constructs a new MutableLiveData, so callers never share one instance.
     */
    override fun invoke(): MutableLiveData<List<PoiForMap>> = MutableLiveData()
}
