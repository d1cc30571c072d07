/*
 * Produces a new EventLiveData for ShowPopupCommand each time it runs; the object keeps nothing,
 * so every result is independent.
 */
package com.bralator.melmeno.pet_map.map

import app.core.EventLiveData
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object PetMapViewModelImpl_p1 : Lambda<EventLiveData<ViewCommand.ShowPopupCommand>>(0), Function0<EventLiveData<ViewCommand.ShowPopupCommand>> {
    override fun invoke() = EventLiveData<ViewCommand.ShowPopupCommand>()
}
