/*
 * Stateless factory function returning a brand-new EventLiveData for ShowPopupCommand values, so
 * separate calls yield separate instances.
 */
package com.bralator.melmeno.pet_map.map

import app.core.EventLiveData
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object PetMapViewModelImpl_o1 : Lambda<EventLiveData<ViewCommand.ShowPopupCommand>>(0), Function0<EventLiveData<ViewCommand.ShowPopupCommand>> {
    override fun invoke() = EventLiveData<ViewCommand.ShowPopupCommand>()
}
