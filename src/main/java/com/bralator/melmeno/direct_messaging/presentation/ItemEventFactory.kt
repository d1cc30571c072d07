/*
 * Returns a new EventLiveData of Conversation per invoke; no instance is reused between calls.
 */
package com.bralator.melmeno.direct_messaging.presentation

import app.chat2.Conversation
import app.core.EventLiveData
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

private object ItemEventFactory : Lambda<EventLiveData<Conversation>>(0), Function0<EventLiveData<Conversation>> {
    override fun invoke(): EventLiveData<Conversation> = EventLiveData()
}
