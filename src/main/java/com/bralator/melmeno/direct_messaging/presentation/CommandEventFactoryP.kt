/*
 * Singleton implementing the no-argument function type, returning a newly constructed
 * EventLiveData of ObjectUpdate on every call.
 */
package com.bralator.melmeno.direct_messaging.presentation

import app.core.EventLiveData
import com.bralator.melmeno.social.ui.fragment.ViewCommand

internal object CommandEventFactoryP : () -> EventLiveData<ViewCommand.ObjectUpdate> {
    override fun invoke(): EventLiveData<ViewCommand.ObjectUpdate> = EventLiveData()
}
