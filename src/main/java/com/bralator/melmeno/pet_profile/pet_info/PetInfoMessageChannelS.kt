/*
 * Stateless Function0 singleton whose invoke constructs and hands back a new ScrollToTop
 * EventLiveData, so no two calls ever share an instance.
 */
package com.bralator.melmeno.pet_profile.pet_info

import app.core.EventLiveData
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0

internal object PetInfoMessageChannelS : Lambda<EventLiveData<ViewCommand.ScrollToTop>>(0),
Function0<EventLiveData<ViewCommand.ScrollToTop>> { override fun invoke():
EventLiveData<ViewCommand.ScrollToTop> {  return EventLiveData(); } }
