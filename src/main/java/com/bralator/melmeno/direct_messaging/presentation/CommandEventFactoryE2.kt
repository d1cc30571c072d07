/*
 * Callable object returning a newly constructed EventLiveData of ResIdCommand each time, so
 * callers never share one instance.
 */
package com.bralator.melmeno.direct_messaging.presentation

import app.core.EventLiveData
import com.bralator.melmeno.social.ui.fragment.ViewCommand

internal object CommandEventFactoryE2 : () -> EventLiveData<ViewCommand.ResIdCommand> {
    override fun invoke(): EventLiveData<ViewCommand.ResIdCommand> = EventLiveData()
}
