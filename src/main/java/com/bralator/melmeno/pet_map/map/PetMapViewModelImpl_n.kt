/*
 * Zero-argument function that builds a new EventLiveData for PermissionsRequest values on every
 * call, so callers never share one instance through it.
 */
package com.bralator.melmeno.pet_map.map

import app.core.EventLiveData
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object PetMapViewModelImpl_n : Lambda<EventLiveData<ViewCommand.PermissionsRequest>>(0), Function0<EventLiveData<ViewCommand.PermissionsRequest>> {
    override fun invoke() = EventLiveData<ViewCommand.PermissionsRequest>()
}
