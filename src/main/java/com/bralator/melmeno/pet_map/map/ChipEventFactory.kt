/*
 * Each call to this singleton function object builds a new EventLiveData for PetWithFlag values.
 */
package com.bralator.melmeno.pet_map.map

import app.core.EventLiveData
import map.overlay.PetWithFlag

internal object ChipEventFactory : () -> EventLiveData<PetWithFlag> {
    override fun invoke(): EventLiveData<PetWithFlag> = EventLiveData()
}
