/*
 * Returns a fresh EventLiveData of ChatMessage on every invoke; separate calls yield separate
 * instances.
 */
package com.bralator.melmeno.direct_messaging.presentation

import app.chat2.ChatMessage
import app.core.EventLiveData
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

private object MessageEventFactory : Lambda<EventLiveData<ChatMessage>>(0), Function0<EventLiveData<ChatMessage>> {
    override fun invoke(): EventLiveData<ChatMessage> = EventLiveData()
}
