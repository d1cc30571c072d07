/*
 * Supplies a new, empty EventLiveData for DismissAll commands on each call; SetPasswordViewModel
 * uses it lazily for dismissAllEvents.
 */
package com.bralator.melmeno.social.ui.fragment.set_password

import app.core.EventLiveData
import com.bralator.melmeno.social.ui.fragment.ViewCommand

internal object HideKeyboardEventProvider : () -> EventLiveData<ViewCommand.DismissAll> {
    override fun invoke(): EventLiveData<ViewCommand.DismissAll> {
        return EventLiveData<ViewCommand.DismissAll>()
    }
}
