/*
 * Returns a new EventLiveData of CoordinatesDto on every call, so separate callers never share one
 * instance.
 */
package com.bralator.melmeno.pet_map.map

import app.core.EventLiveData
import com.bralator.melmeno.backend.dto.CoordinatesDto

internal object CoordinatesEventFactory : () -> EventLiveData<CoordinatesDto> {
    override fun invoke(): EventLiveData<CoordinatesDto> = EventLiveData()
}
