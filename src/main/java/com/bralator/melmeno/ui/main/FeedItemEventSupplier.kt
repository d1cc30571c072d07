/*
 * Singleton zero-argument factory: each invoke returns a new, empty LiveEvent carrying FeedItemDto
 * values.
 */
package com.bralator.melmeno.ui.main

import app.core.LiveEvent
import com.bralator.melmeno.social.dto.FeedItemDto

internal object FeedItemEventSupplier :
	kotlin.jvm.internal.Lambda<LiveEvent<FeedItemDto>>(0),
	Function0<LiveEvent<FeedItemDto>> {
	override fun invoke(): LiveEvent<FeedItemDto> {
		return LiveEvent<FeedItemDto>()
	}
}
