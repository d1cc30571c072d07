/*
 * Function-typed object that constructs a fresh EventLiveData for ImageLoadCommand values each
 * time, holding no state of its own.
 */
package com.bralator.melmeno.direct_messaging.presentation

import app.core.EventLiveData
import com.bralator.melmeno.social.ui.fragment.ViewCommand

internal object CommandEventFactoryQ2 : () -> EventLiveData<ViewCommand.ImageLoadCommand> {
    override fun invoke(): EventLiveData<ViewCommand.ImageLoadCommand> = EventLiveData()
}
