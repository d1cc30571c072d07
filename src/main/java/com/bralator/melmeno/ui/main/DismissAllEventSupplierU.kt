/*
 * Singleton zero-argument factory whose invoke yields a newly built, empty LiveEvent for
 * ViewCommand.DismissAll, one per call.
 */
package com.bralator.melmeno.ui.main

import app.core.LiveEvent
import com.bralator.melmeno.social.ui.fragment.ViewCommand

internal object DismissAllEventSupplierU :
	kotlin.jvm.internal.Lambda<LiveEvent<ViewCommand.DismissAll>>(0),
	Function0<LiveEvent<ViewCommand.DismissAll>> {
	override fun invoke(): LiveEvent<ViewCommand.DismissAll> {
		return LiveEvent<ViewCommand.DismissAll>()
	}
}
