package com.bralator.melmeno.direct_messaging.presentation

import app.core.EventLiveData
import ry.a_2
import sy.m_2

private object BooleanEventFactory : m_2<EventLiveData<Boolean>>(0), a_2<EventLiveData<Boolean>> {
    /**
     * Each call constructs a new EventLiveData for Boolean values, and no instance is reused.
     */
    override fun invoke(): EventLiveData<Boolean> = EventLiveData()
}
