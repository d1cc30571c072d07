/*
 * Produces a new EventLiveData typed to ViewCommand.ShowListCommand on each invoke; no instance is
 * cached, so two calls give two separate holders.
 */
package com.bralator.melmeno.direct_messaging.presentation

import com.bralator.melmeno.social.ui.fragment.ViewCommand
import app.core.EventLiveData
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

private object DismissCommandEventFactory : Lambda<EventLiveData<ViewCommand.ShowListCommand>>(0),
    Function0<EventLiveData<ViewCommand.ShowListCommand>> {
    override fun invoke(): EventLiveData<ViewCommand.ShowListCommand> = EventLiveData()
}
