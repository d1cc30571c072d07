package com.bralator.melmeno.pet_map.map

import app.core.EventLiveData
import com.bralator.melmeno.social.ui.fragment.ViewCommand

/**
 * Usable as a () -> EventLiveData<ViewCommand.ShowPopupCommand>; every call constructs a new
 * instance rather than reusing one.
 */
internal object ViewCommandEventFactoryK1 :
    () -> EventLiveData<ViewCommand.ShowPopupCommand> {
    override fun invoke(): EventLiveData<ViewCommand.ShowPopupCommand> = EventLiveData()
}
