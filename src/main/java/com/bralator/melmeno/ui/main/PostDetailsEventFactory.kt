/*
 * Supplies, each time it is invoked, a new empty EventLiveData for PostDetailsDto values, so no
 * two callers share one instance.
 */
package com.bralator.melmeno.ui.main

import app.core.EventLiveData
import com.bralator.melmeno.social.dto.PostDetailsDto
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object PostDetailsEventFactory : Lambda<EventLiveData<PostDetailsDto>>(0), Function0<EventLiveData<PostDetailsDto>> {
    override fun invoke(): EventLiveData<PostDetailsDto> = EventLiveData()
}
