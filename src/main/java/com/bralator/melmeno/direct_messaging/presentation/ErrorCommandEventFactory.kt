/*
 * Builds a new EventLiveData of ViewCommand.ResIdCommand per invoke; the 0 passed to Lambda is the
 * arity, matching the argumentless Function0 invoke.
 */
package com.bralator.melmeno.direct_messaging.presentation

import com.bralator.melmeno.social.ui.fragment.ViewCommand
import app.core.EventLiveData
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

private object ErrorCommandEventFactory : Lambda<EventLiveData<ViewCommand.ResIdCommand>>(0),
    Function0<EventLiveData<ViewCommand.ResIdCommand>> {
    override fun invoke(): EventLiveData<ViewCommand.ResIdCommand> = EventLiveData()
}
