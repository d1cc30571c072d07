/*
 * Builds a fresh EventLiveData for PermissionsRequest values whenever invoked; being a stateless
 * object, it can be reused as a factory any number of times.
 */
package com.bralator.melmeno.pet_map.map

import app.core.EventLiveData
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object PetMapViewModelImpl_o : Lambda<EventLiveData<ViewCommand.PermissionsRequest>>(0),
    Function0<EventLiveData<ViewCommand.PermissionsRequest>> {
    override fun invoke() = EventLiveData<ViewCommand.PermissionsRequest>()
}
