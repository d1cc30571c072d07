package com.bralator.melmeno.pet_map.map

import app.core.EventLiveData
import com.bralator.melmeno.social.ui.fragment.ViewCommand

/**
 * Usable wherever a () -> EventLiveData<ViewCommand.ShowPopupCommand> is expected; each invoke()
 * yields a new, unshared instance.
 */
internal object ViewCommandEventFactoryE :
    () -> EventLiveData<ViewCommand.ShowPopupCommand> {
    override fun invoke(): EventLiveData<ViewCommand.ShowPopupCommand> = EventLiveData()
}
