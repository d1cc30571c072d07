/*
 * Singleton zero-argument factory whose invoke returns a freshly constructed, empty LiveEvent
 * typed to ViewCommand.IdFlag each time.
 */
package com.bralator.melmeno.ui.main

import app.core.LiveEvent
import com.bralator.melmeno.social.ui.fragment.ViewCommand

internal object IdFlagEventSupplier :
	kotlin.jvm.internal.Lambda<LiveEvent<ViewCommand.IdFlag>>(0),
	Function0<LiveEvent<ViewCommand.IdFlag>> {
	override fun invoke(): LiveEvent<ViewCommand.IdFlag> {
		return LiveEvent<ViewCommand.IdFlag>()
	}
}
