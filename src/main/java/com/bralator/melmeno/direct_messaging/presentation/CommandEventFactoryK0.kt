/*
 * Stateless singleton callable as a factory, constructing a new EventLiveData carrying
 * ShowPopupCommand values on each invocation.
 */
package com.bralator.melmeno.direct_messaging.presentation

import app.core.EventLiveData
import com.bralator.melmeno.social.ui.fragment.ViewCommand

internal object CommandEventFactoryK0 : () -> EventLiveData<ViewCommand.ShowPopupCommand> {
    override fun invoke(): EventLiveData<ViewCommand.ShowPopupCommand> = EventLiveData()
}
