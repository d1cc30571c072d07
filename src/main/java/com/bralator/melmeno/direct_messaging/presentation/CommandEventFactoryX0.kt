/*
 * Stateless singleton factory; every invocation builds a separate EventLiveData carrying
 * DismissAll commands.
 */
package com.bralator.melmeno.direct_messaging.presentation

import app.core.EventLiveData
import com.bralator.melmeno.social.ui.fragment.ViewCommand

internal object CommandEventFactoryX0 : () -> EventLiveData<ViewCommand.DismissAll> {
    override fun invoke(): EventLiveData<ViewCommand.DismissAll> = EventLiveData()
}
