/*
 * Invoking this object creates a new map-mode LiveData with no value.
 */
package com.bralator.melmeno.pet_map.map

import androidx.lifecycle.MutableLiveData

internal object MapStateLiveDataFactory : () -> MutableLiveData<MapMode> by ::MutableLiveData
