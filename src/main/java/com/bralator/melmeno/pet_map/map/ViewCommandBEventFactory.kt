package com.bralator.melmeno.pet_map.map

import app.core.EventLiveData
import com.bralator.melmeno.social.ui.fragment.ViewCommand

/**
 * Each invoke() call returns a new EventLiveData typed to ViewCommand.PermissionsRequest, so no
 * two callers share one instance.
 */
internal object ViewCommandBEventFactory :
    () -> EventLiveData<ViewCommand.PermissionsRequest> {
    override fun invoke(): EventLiveData<ViewCommand.PermissionsRequest> = EventLiveData()
}
