package com.bralator.melmeno.pet_map.map

import app.core.EventLiveData
import com.bralator.melmeno.social.ui.fragment.ViewCommand

/**
 * Each call to this singleton returns a new EventLiveData typed to ViewCommand.DismissAll, never a
 * shared instance.
 */
internal object ViewCommandEventFactoryJ0 :
    () -> EventLiveData<ViewCommand.DismissAll> {
    override fun invoke(): EventLiveData<ViewCommand.DismissAll> = EventLiveData()
}
