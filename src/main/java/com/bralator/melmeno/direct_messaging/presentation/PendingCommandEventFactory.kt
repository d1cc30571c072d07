package com.bralator.melmeno.direct_messaging.presentation

import com.bralator.melmeno.social.ui.fragment.ViewCommand
import app.core.EventLiveData
import ry.a_2
import sy.m_2

private object PendingCommandEventFactory : m_2<EventLiveData<ViewCommand.ObjectUpdate>>(0),
    a_2<EventLiveData<ViewCommand.ObjectUpdate>> {
    /**
     * Each call constructs a new EventLiveData carrying ViewCommand.ObjectUpdate, and no instance
     * is reused.
     */
    override fun invoke(): EventLiveData<ViewCommand.ObjectUpdate> = EventLiveData()
}
