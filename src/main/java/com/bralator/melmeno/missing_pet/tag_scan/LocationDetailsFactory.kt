/*
 * Singleton function object: each invocation returns a new EventLiveData carrying location details
 * for the view.
 */
package com.bralator.melmeno.missing_pet.tag_scan

import app.core.EventLiveData
import com.bralator.melmeno.backend.dto.LocationDetailsDto

internal object LocationDetailsFactory : () -> EventLiveData<LocationDetailsDto> {
    override fun invoke() = EventLiveData<LocationDetailsDto>()
}
