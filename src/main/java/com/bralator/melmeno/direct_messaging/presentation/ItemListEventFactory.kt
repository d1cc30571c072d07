package com.bralator.melmeno.direct_messaging.presentation

import app.chat2.ChatMessage
import app.core.EventLiveData
import ry.a_2
import sy.m_2

private object ItemListEventFactory : m_2<EventLiveData<List<ChatMessage>>>(0), a_2<EventLiveData<List<ChatMessage>>> {
    /**
     * Each call constructs a new EventLiveData carrying a List of ChatMessage, and nothing is
     * cached.
     */
    override fun invoke(): EventLiveData<List<ChatMessage>> = EventLiveData()
}
