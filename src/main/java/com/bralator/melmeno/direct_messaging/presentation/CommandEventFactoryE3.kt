/*
 * Singleton factory for EventLiveData of ResIdCommand; each invocation constructs its own instance
 * rather than reusing a cached one.
 */
package com.bralator.melmeno.direct_messaging.presentation

import app.core.EventLiveData
import com.bralator.melmeno.social.ui.fragment.ViewCommand

internal object CommandEventFactoryE3 : () -> EventLiveData<ViewCommand.ResIdCommand> {
    override fun invoke(): EventLiveData<ViewCommand.ResIdCommand> = EventLiveData()
}
