/*
 * Produces a new EventLiveData typed to ViewCommand.ShowEmptyState on each invoke; the object is a
 * stateless singleton, but each result is a separate instance.
 */
package com.bralator.melmeno.direct_messaging.presentation

import com.bralator.melmeno.social.ui.fragment.ViewCommand
import app.core.EventLiveData
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

private object OpenCommandEventFactory : Lambda<EventLiveData<ViewCommand.ShowEmptyState>>(0),
    Function0<EventLiveData<ViewCommand.ShowEmptyState>> {
    override fun invoke(): EventLiveData<ViewCommand.ShowEmptyState> = EventLiveData()
}
