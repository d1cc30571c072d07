/*
 * Stateless factory function producing a new EventLiveData for ShowNavItemCommand values, with a
 * separate instance created on every call.
 */
package com.bralator.melmeno.pet_map.map

import app.core.EventLiveData
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object PetMapViewModelImpl_v1 : Lambda<EventLiveData<ViewCommand.ShowNavItemCommand>>(0), Function0<EventLiveData<ViewCommand.ShowNavItemCommand>> {
    override fun invoke() = EventLiveData<ViewCommand.ShowNavItemCommand>()
}
