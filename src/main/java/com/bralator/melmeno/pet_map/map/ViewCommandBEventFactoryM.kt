package com.bralator.melmeno.pet_map.map

import app.core.EventLiveData
import com.bralator.melmeno.social.ui.fragment.ViewCommand

/**
 * Implements the no-argument function type; every call constructs a new EventLiveData for
 * ViewCommand.PermissionsRequest values.
 */
internal object ViewCommandBEventFactoryM :
    () -> EventLiveData<ViewCommand.PermissionsRequest> {
    override fun invoke(): EventLiveData<ViewCommand.PermissionsRequest> = EventLiveData()
}
