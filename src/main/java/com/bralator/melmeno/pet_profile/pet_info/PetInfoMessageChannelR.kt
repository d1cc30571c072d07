/*
 * Produces a new EventLiveData for ScrollToTop commands each time invoke is called; the singleton
 * keeps no reference to anything it returns.
 */
package com.bralator.melmeno.pet_profile.pet_info

import app.core.EventLiveData
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0

internal object PetInfoMessageChannelR : Lambda<EventLiveData<ViewCommand.ScrollToTop>>(0),
Function0<EventLiveData<ViewCommand.ScrollToTop>> { override fun invoke():
EventLiveData<ViewCommand.ScrollToTop> {  return EventLiveData(); } }
