package com.bralator.melmeno.direct_messaging.presentation

import app.chat2.Conversation
import app.core.EventLiveData
import ry.a_2
import sy.m_2

private object ItemEventFactory : m_2<EventLiveData<Conversation>>(0), a_2<EventLiveData<Conversation>> {
    /**
     * Each call constructs a new EventLiveData carrying one Conversation, and no instance is
     * reused.
     */
    override fun invoke(): EventLiveData<Conversation> = EventLiveData()
}
