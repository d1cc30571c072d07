/*
 * Factory returning a new EventLiveData of ResIdCommand on each call, and the singleton itself
 * holds nothing between invocations.
 */
package com.bralator.melmeno.pet_map.map

import app.core.EventLiveData
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object PetMapViewModelImpl_t : Lambda<EventLiveData<ViewCommand.ResIdCommand>>(0), Function0<EventLiveData<ViewCommand.ResIdCommand>> {
    override fun invoke() = EventLiveData<ViewCommand.ResIdCommand>()
}
