/*
 * Singleton function object: each invocation returns a new EventLiveData of popup commands, used
 * for the Bluetooth rationale popup.
 */
package com.bralator.melmeno.missing_pet.tag_scan

import app.core.EventLiveData
import com.bralator.melmeno.social.ui.fragment.ViewCommand

internal object BluetoothRationalePopupFactory :
    () -> EventLiveData<ViewCommand.ShowPopupCommand> {
    override fun invoke() = EventLiveData<ViewCommand.ShowPopupCommand>()
}
