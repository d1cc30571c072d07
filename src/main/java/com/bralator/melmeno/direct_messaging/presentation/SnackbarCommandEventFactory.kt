package com.bralator.melmeno.direct_messaging.presentation

import com.bralator.melmeno.social.ui.fragment.ViewCommand
import app.core.EventLiveData
import ry.a_2
import sy.m_2

private object SnackbarCommandEventFactory : m_2<EventLiveData<ViewCommand.ShowOnboarding>>(
    0
),
    a_2<EventLiveData<ViewCommand.ShowOnboarding>> {
    /**
     * Carries ViewCommand.ShowOnboarding, per the type argument, and each call constructs a new
     * EventLiveData.
     */
    override fun invoke(): EventLiveData<ViewCommand.ShowOnboarding> = EventLiveData()
}
