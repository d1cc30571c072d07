package com.bralator.melmeno.direct_messaging.presentation

import com.bralator.melmeno.social.ui.fragment.ViewCommand
import app.core.EventLiveData
import ry.a_2
import sy.m_2

private object ScrollCommandEventFactory : m_2<EventLiveData<ViewCommand.SetProgressCommand>>(0),
    a_2<EventLiveData<ViewCommand.SetProgressCommand>> {
    /**
     * Carries ViewCommand.SetProgressCommand, per the type argument, and each call constructs a
     * new EventLiveData instance.
     */
    override fun invoke(): EventLiveData<ViewCommand.SetProgressCommand> = EventLiveData()
}
