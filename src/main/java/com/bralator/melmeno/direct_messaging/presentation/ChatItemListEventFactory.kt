/*
 * Creates a fresh EventLiveData holding lists of Conversation each time invoke runs; the object
 * itself keeps no state.
 */
package com.bralator.melmeno.direct_messaging.presentation

import app.chat2.Conversation
import app.core.EventLiveData
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

private object ChatItemListEventFactory : Lambda<EventLiveData<List<Conversation>>>(0), Function0<EventLiveData<List<Conversation>>> {
    override fun invoke(): EventLiveData<List<Conversation>> = EventLiveData()
}
