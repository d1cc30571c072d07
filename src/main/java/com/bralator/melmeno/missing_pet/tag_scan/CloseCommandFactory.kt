/*
 * Singleton function object: each invocation returns a new EventLiveData of DismissAll commands,
 * backing the close stream.
 */
package com.bralator.melmeno.missing_pet.tag_scan

import app.core.EventLiveData
import com.bralator.melmeno.social.ui.fragment.ViewCommand

internal object CloseCommandFactory : () -> EventLiveData<ViewCommand.DismissAll> {
    override fun invoke() = EventLiveData<ViewCommand.DismissAll>()
}
