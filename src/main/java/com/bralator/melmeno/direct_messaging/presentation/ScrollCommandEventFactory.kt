/*
 * Builds a new EventLiveData typed to ViewCommand.SetProgressCommand on every invoke; the object
 * is private, so only code within this file can refer to it.
 */
package com.bralator.melmeno.direct_messaging.presentation

import com.bralator.melmeno.social.ui.fragment.ViewCommand
import app.core.EventLiveData
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

private object ScrollCommandEventFactory : Lambda<EventLiveData<ViewCommand.SetProgressCommand>>(0),
    Function0<EventLiveData<ViewCommand.SetProgressCommand>> {
    override fun invoke(): EventLiveData<ViewCommand.SetProgressCommand> = EventLiveData()
}
