/*
 * Stateless factory object; each call constructs a separate EventLiveData typed to
 * ViewCommand.ViewIdRef.
 */
package com.bralator.melmeno.direct_messaging.presentation

import app.core.EventLiveData
import com.bralator.melmeno.social.ui.fragment.ViewCommand

internal object CommandEventFactoryP0 : () -> EventLiveData<ViewCommand.ViewIdRef> {
    override fun invoke(): EventLiveData<ViewCommand.ViewIdRef> = EventLiveData()
}
