/*
 * Singleton function object: each invocation returns a new EventLiveData of resource-id commands,
 * used to toggle content visibility.
 */
package com.bralator.melmeno.missing_pet.tag_scan

import app.core.EventLiveData
import com.bralator.melmeno.social.ui.fragment.ViewCommand

internal object ContentVisibilityFactory : () -> EventLiveData<ViewCommand.ResIdCommand> {
    override fun invoke() = EventLiveData<ViewCommand.ResIdCommand>()
}
