package com.bralator.melmeno.pet_map.map

import app.core.EventLiveData
import com.bralator.melmeno.social.ui.fragment.ViewCommand

/**
 * Implements the no-argument function type, returning a new EventLiveData of
 * ViewCommand.ShowPopupCommand on every call.
 */
internal object ViewCommandEventFactoryI :
    () -> EventLiveData<ViewCommand.ShowPopupCommand> {
    override fun invoke(): EventLiveData<ViewCommand.ShowPopupCommand> = EventLiveData()
}
