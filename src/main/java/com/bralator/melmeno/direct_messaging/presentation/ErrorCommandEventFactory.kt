package com.bralator.melmeno.direct_messaging.presentation

import com.bralator.melmeno.social.ui.fragment.ViewCommand
import app.core.EventLiveData
import ry.a_2
import sy.m_2

private object ErrorCommandEventFactory : m_2<EventLiveData<ViewCommand.ResIdCommand>>(0),
    a_2<EventLiveData<ViewCommand.ResIdCommand>> {
    /**
     * Each call constructs a new EventLiveData carrying ViewCommand.ResIdCommand, and no instance
     * is reused.
     */
    override fun invoke(): EventLiveData<ViewCommand.ResIdCommand> = EventLiveData()
}
