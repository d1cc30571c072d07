package com.bralator.melmeno.pet_map.map

import app.core.EventLiveData
import com.bralator.melmeno.social.ui.fragment.ViewCommand

/**
 * Each call to this singleton builds a new EventLiveData typed to ViewCommand.ShowPopupCommand,
 * never a reused one.
 */
internal object ViewCommandEventFactory :
    () -> EventLiveData<ViewCommand.ShowPopupCommand> {
    override fun invoke(): EventLiveData<ViewCommand.ShowPopupCommand> = EventLiveData()
}
