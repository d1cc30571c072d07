package com.bralator.melmeno.direct_messaging.presentation

import app.chat2.ChatMessage
import app.core.EventLiveData
import ry.a_2
import sy.m_2

private object MessageEventFactory : m_2<EventLiveData<ChatMessage>>(0), a_2<EventLiveData<ChatMessage>> {
    /**
     * Each call constructs a new EventLiveData carrying one ChatMessage, and nothing is cached.
     */
    override fun invoke(): EventLiveData<ChatMessage> = EventLiveData()
}
