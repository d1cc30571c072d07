package com.bralator.melmeno.direct_messaging.presentation

import app.core.EventLiveData
import ry.a_2
import sy.m_2

private object StringListEventFactory : m_2<EventLiveData<List<String>>>(0), a_2<EventLiveData<List<String>>> {
    /**
     * Each call constructs a new EventLiveData carrying a List of String, and nothing is cached.
     */
    override fun invoke(): EventLiveData<List<String>> = EventLiveData()
}
