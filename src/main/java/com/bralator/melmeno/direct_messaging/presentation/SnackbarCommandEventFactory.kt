/*
 * Builds a new EventLiveData typed to ViewCommand.ShowOnboarding on each invoke; the 0 split
 * across lines is the Lambda arity for the no-argument invoke.
 */
package com.bralator.melmeno.direct_messaging.presentation

import com.bralator.melmeno.social.ui.fragment.ViewCommand
import app.core.EventLiveData
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

private object SnackbarCommandEventFactory : Lambda<EventLiveData<ViewCommand.ShowOnboarding>>(
    0
),
    Function0<EventLiveData<ViewCommand.ShowOnboarding>> {
    override fun invoke(): EventLiveData<ViewCommand.ShowOnboarding> = EventLiveData()
}
