/*
 * Each invoke builds a fresh EventLiveData carrying DismissAll commands; the singleton keeps no
 * fields, so calls stay independent.
 */
package com.bralator.melmeno.pet_map.map

import app.core.EventLiveData
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object PetMapViewModelImpl_v0 : Lambda<EventLiveData<ViewCommand.DismissAll>>(0), Function0<EventLiveData<ViewCommand.DismissAll>> {
    override fun invoke() = EventLiveData<ViewCommand.DismissAll>()
}
