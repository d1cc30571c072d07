/*
 * Each invoke creates a new EventLiveData of ViewCommand.ShowTextCommand; the singleton object
 * holds no state, so it can be invoked any number of times.
 */
package com.bralator.melmeno.direct_messaging.presentation

import com.bralator.melmeno.social.ui.fragment.ViewCommand
import app.core.EventLiveData
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

private object ExtraCommandEventFactory : Lambda<EventLiveData<ViewCommand.ShowTextCommand>>(0),
    Function0<EventLiveData<ViewCommand.ShowTextCommand>> {
    override fun invoke(): EventLiveData<ViewCommand.ShowTextCommand> = EventLiveData()
}
