package com.bralator.melmeno.direct_messaging.presentation

import com.bralator.melmeno.social.ui.fragment.ViewCommand
import app.core.EventLiveData
import ry.a_2
import sy.m_2

private object OpenCommandEventFactory : m_2<EventLiveData<ViewCommand.ShowEmptyState>>(0),
    a_2<EventLiveData<ViewCommand.ShowEmptyState>> {
    /**
     * Carries ViewCommand.ShowEmptyState, per the type argument, and each call constructs a new
     * instance.
     */
    override fun invoke(): EventLiveData<ViewCommand.ShowEmptyState> = EventLiveData()
}
