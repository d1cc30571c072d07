/*
 * Serves as a no-argument factory for TextCommand2 event holders: every invoke allocates a new
 * EventLiveData rather than returning a stored one.
 */
package com.bralator.melmeno.pet_profile.pet_info

import app.core.EventLiveData
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0

internal object PetInfoNavigationChannelP : Lambda<EventLiveData<ViewCommand.TextCommand2>>(0),
Function0<EventLiveData<ViewCommand.TextCommand2>> { override fun invoke():
EventLiveData<ViewCommand.TextCommand2> {  return EventLiveData(); } }
