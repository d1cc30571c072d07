package com.bralator.melmeno.pet_map.map

import app.core.EventLiveData
import com.bralator.melmeno.social.ui.fragment.ViewCommand

/**
 * Implements the no-argument function type, creating a new EventLiveData of ViewCommand.DismissAll
 * on each call.
 */
internal object ViewCommandXEventFactory :
    () -> EventLiveData<ViewCommand.DismissAll> {
    override fun invoke(): EventLiveData<ViewCommand.DismissAll> = EventLiveData()
}
