/*
 * Constructs a new EventLiveData typed for ResIdCommand whenever invoked; no instance is cached,
 * so each call gets its own.
 */
package com.bralator.melmeno.pet_map.map

import app.core.EventLiveData
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object PetMapViewModelImpl_u : Lambda<EventLiveData<ViewCommand.ResIdCommand>>(0), Function0<EventLiveData<ViewCommand.ResIdCommand>> {
    override fun invoke() = EventLiveData<ViewCommand.ResIdCommand>()
}
