package com.bralator.melmeno.direct_messaging.presentation

import app.chat2.Conversation
import app.core.EventLiveData
import ry.a_2
import sy.m_2

private object ChatItemListEventFactory : m_2<EventLiveData<List<Conversation>>>(0), a_2<EventLiveData<List<Conversation>>> {
    /**
     * Each call constructs a new EventLiveData carrying a List of Conversation, and nothing is
     * cached.
     */
    override fun invoke(): EventLiveData<List<Conversation>> = EventLiveData()
}
