package com.bralator.melmeno.direct_messaging.presentation

import com.bralator.melmeno.social.ui.fragment.ViewCommand
import app.core.EventLiveData
import ry.a_2
import sy.m_2

private object ToastCommandEventFactory : m_2<EventLiveData<ViewCommand.SetEnabledCommand>>(0),
    a_2<EventLiveData<ViewCommand.SetEnabledCommand>> {
    /**
     * Carries ViewCommand.SetEnabledCommand, per the type argument, and each call constructs a new
     * instance.
     */
    override fun invoke(): EventLiveData<ViewCommand.SetEnabledCommand> = EventLiveData()
}
