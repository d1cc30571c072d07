/*
 * Builds a new EventLiveData carrying lists of ChatMessage each time invoke is called; the object
 * keeps no state of its own.
 */
package com.bralator.melmeno.direct_messaging.presentation

import app.chat2.ChatMessage
import app.core.EventLiveData
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

private object ItemListEventFactory : Lambda<EventLiveData<List<ChatMessage>>>(0), Function0<EventLiveData<List<ChatMessage>>> {
    override fun invoke(): EventLiveData<List<ChatMessage>> = EventLiveData()
}
