/*
 * Stateless object acting as a factory function, constructing one new EventLiveData of
 * ResIdCommand per invocation.
 */
package com.bralator.melmeno.direct_messaging.presentation

import app.core.EventLiveData
import com.bralator.melmeno.social.ui.fragment.ViewCommand

internal object CommandEventFactoryE5 : () -> EventLiveData<ViewCommand.ResIdCommand> {
    override fun invoke(): EventLiveData<ViewCommand.ResIdCommand> = EventLiveData()
}
