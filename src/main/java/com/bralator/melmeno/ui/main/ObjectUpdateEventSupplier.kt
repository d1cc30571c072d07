/*
 * Singleton zero-argument factory: each invoke returns a newly constructed, empty LiveEvent typed
 * to ViewCommand.ObjectUpdate, never a shared one.
 */
package com.bralator.melmeno.ui.main

import app.core.LiveEvent
import com.bralator.melmeno.social.ui.fragment.ViewCommand

internal object ObjectUpdateEventSupplier :
	kotlin.jvm.internal.Lambda<LiveEvent<ViewCommand.ObjectUpdate>>(0),
	Function0<LiveEvent<ViewCommand.ObjectUpdate>> {
	override fun invoke(): LiveEvent<ViewCommand.ObjectUpdate> {
		return LiveEvent<ViewCommand.ObjectUpdate>()
	}
}
