/*
 * Each invoke() call on this singleton constructs a new, unshared EventLiveData typed to PetInfo.
 */
package com.bralator.melmeno.pet_map.map

import app.core.EventLiveData
import com.bralator.melmeno.models.PetInfo

internal object FeatureEventFactoryG : () -> EventLiveData<PetInfo> {
    override fun invoke(): EventLiveData<PetInfo> = EventLiveData()
}
