/*
 * Acts as a no-argument factory: each call to invoke returns a newly constructed EventLiveData
 * carrying ResIdCommand events, never a shared one.
 */
package com.bralator.melmeno.pet_profile.pet_info

import app.core.EventLiveData
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0

internal object PetInfoCommandChannelB : Lambda<EventLiveData<ViewCommand.ResIdCommand>>(0),
Function0<EventLiveData<ViewCommand.ResIdCommand>> { override fun invoke():
EventLiveData<ViewCommand.ResIdCommand> {  return EventLiveData(); } }
