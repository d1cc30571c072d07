package com.bralator.melmeno.direct_messaging.presentation

import com.bralator.melmeno.social.ui.fragment.ViewCommand
import app.core.EventLiveData
import ry.a_2
import sy.m_2

private object DismissCommandEventFactory : m_2<EventLiveData<ViewCommand.ShowListCommand>>(0),
    a_2<EventLiveData<ViewCommand.ShowListCommand>> {
    /**
     * Carries ViewCommand.ShowListCommand, like RetryCommandEventFactory, and each call builds a
     * new instance.
     */
    override fun invoke(): EventLiveData<ViewCommand.ShowListCommand> = EventLiveData()
}
