/*
 * Produces a new EventLiveData of ViewCommand.ObjectUpdate on each invoke, matching the
 * pending-command factory's type while giving a distinct instance per call.
 */
package com.bralator.melmeno.direct_messaging.presentation

import com.bralator.melmeno.social.ui.fragment.ViewCommand
import app.core.EventLiveData
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

private object SharedCommandEventFactory : Lambda<EventLiveData<ViewCommand.ObjectUpdate>>(0),
    Function0<EventLiveData<ViewCommand.ObjectUpdate>> {
    override fun invoke(): EventLiveData<ViewCommand.ObjectUpdate> = EventLiveData()
}
