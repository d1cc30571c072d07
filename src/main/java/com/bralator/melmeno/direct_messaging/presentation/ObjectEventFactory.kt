package com.bralator.melmeno.direct_messaging.presentation

import app.core.EventLiveData
import ry.a_2
import sy.m_2

private object ObjectEventFactory : m_2<EventLiveData<Any>>(0), a_2<EventLiveData<Any>> {
    /**
     * The payload is typed as Any, so observers receive Any and must check the type themselves.
     */
    override fun invoke(): EventLiveData<Any> = EventLiveData()
}
