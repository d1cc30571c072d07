package com.bralator.melmeno.pet_map.map

import app.core.EventLiveData
import com.bralator.melmeno.social.ui.fragment.ViewCommand

/**
 * Every invoke() on this singleton constructs a new, unshared EventLiveData carrying
 * ViewCommand.DismissAll values.
 */
internal object ViewCommandXEventFactoryL1 :
    () -> EventLiveData<ViewCommand.DismissAll> {
    override fun invoke(): EventLiveData<ViewCommand.DismissAll> = EventLiveData()
}
