package com.bralator.melmeno.direct_messaging.presentation

import com.bralator.melmeno.social.ui.fragment.ViewCommand
import app.core.EventLiveData
import ry.a_2
import sy.m_2

private object PrimaryCommandEventFactory : m_2<EventLiveData<ViewCommand.ResIdCommand>>(0),
    a_2<EventLiveData<ViewCommand.ResIdCommand>> {
    /**
     * This has the same payload type as ErrorCommandEventFactory, but every call still yields its
     * own instance.
     */
    override fun invoke(): EventLiveData<ViewCommand.ResIdCommand> = EventLiveData()
}
