/*
 * Zero-argument function that hands back a newly built EventLiveData for ShowPopupCommand values,
 * a distinct one on every single call.
 */
package com.bralator.melmeno.pet_map.map

import app.core.EventLiveData
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object PetMapViewModelImpl_t1 : Lambda<EventLiveData<ViewCommand.ShowPopupCommand>>(0), Function0<EventLiveData<ViewCommand.ShowPopupCommand>> {
    override fun invoke() = EventLiveData<ViewCommand.ShowPopupCommand>()
}
