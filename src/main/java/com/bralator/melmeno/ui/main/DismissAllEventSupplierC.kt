/*
 * Singleton zero-argument factory: each invoke constructs and returns a new, empty LiveEvent for
 * ViewCommand.DismissAll, so callers never share one.
 */
package com.bralator.melmeno.ui.main

import app.core.LiveEvent
import com.bralator.melmeno.social.ui.fragment.ViewCommand

internal object DismissAllEventSupplierC :
	kotlin.jvm.internal.Lambda<LiveEvent<ViewCommand.DismissAll>>(0),
	Function0<LiveEvent<ViewCommand.DismissAll>> {
	override fun invoke(): LiveEvent<ViewCommand.DismissAll> {
		return LiveEvent<ViewCommand.DismissAll>()
	}
}
