/*
 * Passable wherever a () -> EventLiveData of ResIdCommand is expected; every call builds a
 * separate new holder.
 */
package com.bralator.melmeno.direct_messaging.presentation

import app.core.EventLiveData
import com.bralator.melmeno.social.ui.fragment.ViewCommand

internal object CommandEventFactoryE4 : () -> EventLiveData<ViewCommand.ResIdCommand> {
    override fun invoke(): EventLiveData<ViewCommand.ResIdCommand> = EventLiveData()
}
