package com.bralator.melmeno.pet_map.map

import app.core.EventLiveData
import com.bralator.melmeno.social.ui.fragment.ViewCommand

/**
 * Each invoke() builds a new EventLiveData for ViewCommand.ShowPopupCommand values, so separate
 * callers never share one.
 */
internal object ViewCommandEventFactoryJ1 :
    () -> EventLiveData<ViewCommand.ShowPopupCommand> {
    override fun invoke(): EventLiveData<ViewCommand.ShowPopupCommand> = EventLiveData()
}
