/*
 * Supplies a new EventLiveData for ShowStringListCommand values each time it is invoked, while the
 * singleton itself holds no state.
 */
package com.bralator.melmeno.pet_map.map

import app.core.EventLiveData
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object PetMapViewModelImpl_m1 : Lambda<EventLiveData<ViewCommand.ShowStringListCommand>>(0), Function0<EventLiveData<ViewCommand.ShowStringListCommand>> {
    override fun invoke() = EventLiveData<ViewCommand.ShowStringListCommand>()
}
