package com.bralator.melmeno.direct_messaging.presentation

import app.core.EventLiveData
import ry.a_2
import sy.m_2

private object CountEventFactory : m_2<EventLiveData<Int>>(0), a_2<EventLiveData<Int>> {
    /**
     * Each call constructs a new EventLiveData carrying Int values, and nothing is cached.
     */
    override fun invoke(): EventLiveData<Int> = EventLiveData()
}
