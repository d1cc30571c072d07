/*
 * Singleton zero-argument factory whose invoke constructs a fresh, empty LiveEvent for
 * ViewCommand.PermissionsRequest every time it is called.
 */
package com.bralator.melmeno.ui.main

import app.core.LiveEvent
import com.bralator.melmeno.social.ui.fragment.ViewCommand

internal object PermissionsRequestEventSupplier :
	kotlin.jvm.internal.Lambda<LiveEvent<ViewCommand.PermissionsRequest>>(0),
	Function0<LiveEvent<ViewCommand.PermissionsRequest>> {
	override fun invoke(): LiveEvent<ViewCommand.PermissionsRequest> {
		return LiveEvent<ViewCommand.PermissionsRequest>()
	}
}
