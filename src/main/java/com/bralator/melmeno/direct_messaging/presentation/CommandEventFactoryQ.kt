/*
 * Callable singleton producing a new EventLiveData of ImageLoadCommand per invocation, so separate
 * callers get independent holders.
 */
package com.bralator.melmeno.direct_messaging.presentation

import app.core.EventLiveData
import com.bralator.melmeno.social.ui.fragment.ViewCommand

internal object CommandEventFactoryQ : () -> EventLiveData<ViewCommand.ImageLoadCommand> {
    override fun invoke(): EventLiveData<ViewCommand.ImageLoadCommand> = EventLiveData()
}
