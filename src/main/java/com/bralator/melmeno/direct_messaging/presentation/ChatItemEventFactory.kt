package com.bralator.melmeno.direct_messaging.presentation

import app.chat2.Conversation
import app.core.EventLiveData
import ry.a_2
import sy.m_2

private object ChatItemEventFactory : m_2<EventLiveData<Conversation>>(0), a_2<EventLiveData<Conversation>> {
    /**
     * This has the same payload type as ItemEventFactory, but every call builds a separate
     * EventLiveData.
     */
    override fun invoke(): EventLiveData<Conversation> = EventLiveData()
}
