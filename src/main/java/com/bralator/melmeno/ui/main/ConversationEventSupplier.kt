/*
 * Singleton zero-argument factory: each invoke returns a newly constructed, empty LiveEvent
 * carrying Conversation values, never a shared one.
 */
package com.bralator.melmeno.ui.main

import app.chat2.Conversation
import app.core.LiveEvent

internal object ConversationEventSupplier :
	kotlin.jvm.internal.Lambda<LiveEvent<Conversation>>(0),
	Function0<LiveEvent<Conversation>> {
	override fun invoke(): LiveEvent<Conversation> {
		return LiveEvent<Conversation>()
	}
}
