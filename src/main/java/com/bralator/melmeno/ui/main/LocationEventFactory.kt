/*
 * Supplies, each time it is invoked, a new empty EventLiveData carrying LocationDto values, so no
 * two callers share one.
 */
package com.bralator.melmeno.ui.main

import app.core.EventLiveData
import com.bralator.melmeno.social.dto.LocationDto
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object LocationEventFactory : Lambda<EventLiveData<LocationDto>>(0), Function0<EventLiveData<LocationDto>> {
    override fun invoke(): EventLiveData<LocationDto> = EventLiveData()
}
