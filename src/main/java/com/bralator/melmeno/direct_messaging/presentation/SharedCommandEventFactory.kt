package com.bralator.melmeno.direct_messaging.presentation

import com.bralator.melmeno.social.ui.fragment.ViewCommand
import app.core.EventLiveData
import ry.a_2
import sy.m_2

private object SharedCommandEventFactory : m_2<EventLiveData<ViewCommand.ObjectUpdate>>(0),
    a_2<EventLiveData<ViewCommand.ObjectUpdate>> {
    /**
     * This has the same payload type as PendingCommandEventFactory, ViewCommand.ObjectUpdate, but
     * every call builds a separate instance.
     */
    override fun invoke(): EventLiveData<ViewCommand.ObjectUpdate> = EventLiveData()
}
