package com.bralator.melmeno.pet_map.map

import app.core.EventLiveData
import com.bralator.melmeno.social.ui.fragment.ViewCommand

/**
 * Every invoke() on this singleton constructs a new EventLiveData carrying
 * ViewCommand.ShowPopupCommand values, not a cached instance.
 */
internal object ViewCommandEventFactoryF :
    () -> EventLiveData<ViewCommand.ShowPopupCommand> {
    override fun invoke(): EventLiveData<ViewCommand.ShowPopupCommand> = EventLiveData()
}
