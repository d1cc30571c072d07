package com.bralator.melmeno.direct_messaging.presentation

import com.bralator.melmeno.social.ui.fragment.ViewCommand
import app.core.EventLiveData
import ry.a_2
import sy.m_2

private object NavigationCommandEventFactory : m_2<EventLiveData<ViewCommand.HideProgress>>(0),
    a_2<EventLiveData<ViewCommand.HideProgress>> {
    /**
     * Carries ViewCommand.HideProgress, per the type argument, and each call builds a new
     * instance.
     */
    override fun invoke(): EventLiveData<ViewCommand.HideProgress> = EventLiveData()
}
