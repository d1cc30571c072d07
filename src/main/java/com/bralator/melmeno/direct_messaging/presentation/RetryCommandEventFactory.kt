/*
 * Returns a new EventLiveData of ViewCommand.ShowListCommand on each invoke; the 0 passed to
 * Lambda is its arity, matching Function0's argumentless invoke.
 */
package com.bralator.melmeno.direct_messaging.presentation

import com.bralator.melmeno.social.ui.fragment.ViewCommand
import app.core.EventLiveData
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

private object RetryCommandEventFactory : Lambda<EventLiveData<ViewCommand.ShowListCommand>>(0),
    Function0<EventLiveData<ViewCommand.ShowListCommand>> {
    override fun invoke(): EventLiveData<ViewCommand.ShowListCommand> = EventLiveData()
}
