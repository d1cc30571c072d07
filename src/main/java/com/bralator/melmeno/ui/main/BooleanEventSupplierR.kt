/*
 * Singleton zero-argument factory whose invoke constructs a fresh, empty LiveEvent<Boolean> on
 * every call.
 */
package com.bralator.melmeno.ui.main

import app.core.LiveEvent

internal object BooleanEventSupplierR :
	kotlin.jvm.internal.Lambda<LiveEvent<Boolean>>(0),
	Function0<LiveEvent<Boolean>> {
	override fun invoke(): LiveEvent<Boolean> {
		return LiveEvent<Boolean>()
	}
}
