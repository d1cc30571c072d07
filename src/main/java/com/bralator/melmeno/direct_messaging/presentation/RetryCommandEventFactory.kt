package com.bralator.melmeno.direct_messaging.presentation

import com.bralator.melmeno.social.ui.fragment.ViewCommand
import app.core.EventLiveData
import ry.a_2
import sy.m_2

private object RetryCommandEventFactory : m_2<EventLiveData<ViewCommand.ShowListCommand>>(0),
    a_2<EventLiveData<ViewCommand.ShowListCommand>> {
    /**
     * Carries ViewCommand.ShowListCommand, as DismissCommandEventFactory does, and each call
     * builds its own instance.
     */
    override fun invoke(): EventLiveData<ViewCommand.ShowListCommand> = EventLiveData()
}
