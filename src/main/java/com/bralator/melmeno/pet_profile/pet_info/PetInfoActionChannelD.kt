/*
 * Supplies a zero-argument factory whose every invoke builds a new EventLiveData for
 * SetProgressCommand values, so each caller gets its own instance.
 */
package com.bralator.melmeno.pet_profile.pet_info

import app.core.EventLiveData
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0

internal object PetInfoActionChannelD : Lambda<EventLiveData<ViewCommand.SetProgressCommand>>(0),
Function0<EventLiveData<ViewCommand.SetProgressCommand>> { override fun invoke():
EventLiveData<ViewCommand.SetProgressCommand> {  return EventLiveData(); } }
