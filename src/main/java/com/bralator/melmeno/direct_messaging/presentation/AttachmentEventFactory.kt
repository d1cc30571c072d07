package com.bralator.melmeno.direct_messaging.presentation

import app.chat.adapter.ConnectionState
import app.core.EventLiveData
import ry.a_2
import sy.m_2

private object AttachmentEventFactory : m_2<EventLiveData<ConnectionState>>(0), a_2<EventLiveData<ConnectionState>> {
    /**
     * Carries ConnectionState from app.chat.adapter, and each call constructs a new EventLiveData
     * instance.
     */
    override fun invoke(): EventLiveData<ConnectionState> = EventLiveData()
}
