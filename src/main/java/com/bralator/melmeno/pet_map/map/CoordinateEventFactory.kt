/*
 * Implements the no-argument function type and returns a new EventLiveData of PetMarker on each
 * call.
 */
package com.bralator.melmeno.pet_map.map

import app.core.EventLiveData
import map.overlay.PetMarker

internal object CoordinateEventFactory : () -> EventLiveData<PetMarker> {
    override fun invoke(): EventLiveData<PetMarker> = EventLiveData()
}
