/*
 * Factory object implementing Function0 that returns a newly built EventLiveData for ColorCommand
 * values whenever invoke is called, keeping no state of its own.
 */
package com.bralator.melmeno.pet_profile.pet_info

import app.core.EventLiveData
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0

internal object PetInfoStatusChannelE : Lambda<EventLiveData<ViewCommand.ColorCommand>>(0),
Function0<EventLiveData<ViewCommand.ColorCommand>> { override fun invoke():
EventLiveData<ViewCommand.ColorCommand> {  return EventLiveData(); } }
