/*
 * Singleton zero-argument factory: invoke constructs and returns a new, empty LiveEvent typed to
 * ViewCommand.DismissAll on every call.
 */
package com.bralator.melmeno.ui.main

import app.core.LiveEvent
import com.bralator.melmeno.social.ui.fragment.ViewCommand

internal object DismissAllEventSupplierP :
	kotlin.jvm.internal.Lambda<LiveEvent<ViewCommand.DismissAll>>(0),
	Function0<LiveEvent<ViewCommand.DismissAll>> {
	override fun invoke(): LiveEvent<ViewCommand.DismissAll> {
		return LiveEvent<ViewCommand.DismissAll>()
	}
}
