package com.bralator.melmeno.direct_messaging.presentation

import com.bralator.melmeno.social.ui.fragment.ViewCommand
import app.core.EventLiveData
import ry.a_2
import sy.m_2

private object ExtraCommandEventFactory : m_2<EventLiveData<ViewCommand.ShowTextCommand>>(0),
    a_2<EventLiveData<ViewCommand.ShowTextCommand>> {
    /**
     * Each call constructs a new EventLiveData carrying ViewCommand.ShowTextCommand, and no
     * instance is reused.
     */
    override fun invoke(): EventLiveData<ViewCommand.ShowTextCommand> = EventLiveData()
}
