/*
 * Creates a new EventLiveData typed for ResIdCommand on each invoke, and nothing is stored in the
 * object between calls.
 */
package com.bralator.melmeno.pet_map.map

import app.core.EventLiveData
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object PetMapViewModelImpl_w : Lambda<EventLiveData<ViewCommand.ResIdCommand>>(0), Function0<EventLiveData<ViewCommand.ResIdCommand>> {
    override fun invoke() = EventLiveData<ViewCommand.ResIdCommand>()
}
