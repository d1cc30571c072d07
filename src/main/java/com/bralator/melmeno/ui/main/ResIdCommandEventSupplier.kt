/*
 * Singleton zero-argument factory whose invoke builds a new, empty LiveEvent for
 * ViewCommand.ResIdCommand, a separate instance per call.
 */
package com.bralator.melmeno.ui.main

import app.core.LiveEvent
import com.bralator.melmeno.social.ui.fragment.ViewCommand

internal object ResIdCommandEventSupplier :
	kotlin.jvm.internal.Lambda<LiveEvent<ViewCommand.ResIdCommand>>(0),
	Function0<LiveEvent<ViewCommand.ResIdCommand>> {
	override fun invoke(): LiveEvent<ViewCommand.ResIdCommand> {
		return LiveEvent<ViewCommand.ResIdCommand>()
	}
}
