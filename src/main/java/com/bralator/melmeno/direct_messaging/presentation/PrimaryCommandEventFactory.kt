/*
 * Each invoke creates a new EventLiveData of ViewCommand.ResIdCommand, the same type the
 * error-command factory produces, but never the same instance.
 */
package com.bralator.melmeno.direct_messaging.presentation

import com.bralator.melmeno.social.ui.fragment.ViewCommand
import app.core.EventLiveData
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

private object PrimaryCommandEventFactory : Lambda<EventLiveData<ViewCommand.ResIdCommand>>(0),
    Function0<EventLiveData<ViewCommand.ResIdCommand>> {
    override fun invoke(): EventLiveData<ViewCommand.ResIdCommand> = EventLiveData()
}
