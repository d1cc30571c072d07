/*
 * Builds a new EventLiveData typed to ViewCommand.HideProgress on each invoke; the 0 given to
 * Lambda is the arity of the no-argument invoke.
 */
package com.bralator.melmeno.direct_messaging.presentation

import com.bralator.melmeno.social.ui.fragment.ViewCommand
import app.core.EventLiveData
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

private object NavigationCommandEventFactory : Lambda<EventLiveData<ViewCommand.HideProgress>>(0),
    Function0<EventLiveData<ViewCommand.HideProgress>> {
    override fun invoke(): EventLiveData<ViewCommand.HideProgress> = EventLiveData()
}
