/*
 * Zero-argument function singleton producing a separate EventLiveData of HideKeyboard values per
 * call, with no field kept from one call to the next.
 */
package com.bralator.melmeno.pet_profile.pet_info

import app.core.EventLiveData
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0

internal object PetInfoDialogChannelM : Lambda<EventLiveData<ViewCommand.HideKeyboard>>(0),
Function0<EventLiveData<ViewCommand.HideKeyboard>> { override fun invoke():
EventLiveData<ViewCommand.HideKeyboard> {  return EventLiveData(); } }
