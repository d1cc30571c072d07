/*
 * Used wherever a () -> EventLiveData<PetInfo> is expected, each invoke() creates a new PetInfo
 * holder.
 */
package com.bralator.melmeno.pet_map.map

import app.core.EventLiveData
import com.bralator.melmeno.models.PetInfo

internal object FeatureEventFactory : () -> EventLiveData<PetInfo> {
    override fun invoke(): EventLiveData<PetInfo> = EventLiveData()
}
