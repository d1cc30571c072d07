/*
 * Stateless singleton implementing the no-argument function type, creating a fresh EventLiveData
 * of ResIdCommand per call.
 */
package com.bralator.melmeno.direct_messaging.presentation

import app.core.EventLiveData
import com.bralator.melmeno.social.ui.fragment.ViewCommand

internal object CommandEventFactoryE : () -> EventLiveData<ViewCommand.ResIdCommand> {
    override fun invoke(): EventLiveData<ViewCommand.ResIdCommand> = EventLiveData()
}
