/*
 * Singleton zero-argument factory: every invoke constructs a separate, empty LiveEvent for
 * ViewCommand.DismissAll and hands it back.
 */
package com.bralator.melmeno.ui.main

import app.core.LiveEvent
import com.bralator.melmeno.social.ui.fragment.ViewCommand

internal object DismissAllEventSupplierN :
	kotlin.jvm.internal.Lambda<LiveEvent<ViewCommand.DismissAll>>(0),
	Function0<LiveEvent<ViewCommand.DismissAll>> {
	override fun invoke(): LiveEvent<ViewCommand.DismissAll> {
		return LiveEvent<ViewCommand.DismissAll>()
	}
}
