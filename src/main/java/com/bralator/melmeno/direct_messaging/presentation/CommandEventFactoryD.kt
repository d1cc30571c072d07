/*
 * Stateless singleton, callable as a function, that constructs a new EventLiveData for
 * SetEnabledCommand values each time.
 */
package com.bralator.melmeno.direct_messaging.presentation

import app.core.EventLiveData
import com.bralator.melmeno.social.ui.fragment.ViewCommand

internal object CommandEventFactoryD : () -> EventLiveData<ViewCommand.SetEnabledCommand> {
    override fun invoke(): EventLiveData<ViewCommand.SetEnabledCommand> = EventLiveData()
}
