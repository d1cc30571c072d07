/*
 * Singleton zero-argument factory: each invoke constructs and returns a new, empty LiveEvent typed
 * to ViewCommand.SetPageCommand, one per call.
 */
package com.bralator.melmeno.ui.main

import app.core.LiveEvent
import com.bralator.melmeno.social.ui.fragment.ViewCommand

internal object SetPageCommandEventSupplier :
	kotlin.jvm.internal.Lambda<LiveEvent<ViewCommand.SetPageCommand>>(0),
	Function0<LiveEvent<ViewCommand.SetPageCommand>> {
	override fun invoke(): LiveEvent<ViewCommand.SetPageCommand> {
		return LiveEvent<ViewCommand.SetPageCommand>()
	}
}
