/*
 * Singleton zero-argument factory returning a brand-new, empty LiveEvent of ViewCommand.DismissAll
 * each time invoke is called.
 */
package com.bralator.melmeno.ui.main

import app.core.LiveEvent
import com.bralator.melmeno.social.ui.fragment.ViewCommand

internal object DismissAllEventSupplierO :
	kotlin.jvm.internal.Lambda<LiveEvent<ViewCommand.DismissAll>>(0),
	Function0<LiveEvent<ViewCommand.DismissAll>> {
	override fun invoke(): LiveEvent<ViewCommand.DismissAll> {
		return LiveEvent<ViewCommand.DismissAll>()
	}
}
