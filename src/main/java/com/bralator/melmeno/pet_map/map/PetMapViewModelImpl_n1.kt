/*
 * Each invoke returns a newly constructed EventLiveData typed for ShowPopupCommand, and the object
 * itself is a stateless singleton function.
 */
package com.bralator.melmeno.pet_map.map

import app.core.EventLiveData
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object PetMapViewModelImpl_n1 : Lambda<EventLiveData<ViewCommand.ShowPopupCommand>>(0), Function0<EventLiveData<ViewCommand.ShowPopupCommand>> {
    override fun invoke() = EventLiveData<ViewCommand.ShowPopupCommand>()
}
