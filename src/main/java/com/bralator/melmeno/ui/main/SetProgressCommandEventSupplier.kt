/*
 * Singleton zero-argument factory whose invoke returns a freshly constructed, empty LiveEvent for
 * ViewCommand.SetProgressCommand on every call.
 */
package com.bralator.melmeno.ui.main

import app.core.LiveEvent
import com.bralator.melmeno.social.ui.fragment.ViewCommand

internal object SetProgressCommandEventSupplier :
	kotlin.jvm.internal.Lambda<LiveEvent<ViewCommand.SetProgressCommand>>(0),
	Function0<LiveEvent<ViewCommand.SetProgressCommand>> {
	override fun invoke(): LiveEvent<ViewCommand.SetProgressCommand> {
		return LiveEvent<ViewCommand.SetProgressCommand>()
	}
}
