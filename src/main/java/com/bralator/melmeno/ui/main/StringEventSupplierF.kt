/*
 * Singleton zero-argument factory constructing a fresh, empty LiveEvent<String> per invoke.
 */
package com.bralator.melmeno.ui.main

import app.core.LiveEvent

internal object StringEventSupplierF :
	kotlin.jvm.internal.Lambda<LiveEvent<String>>(0),
	Function0<LiveEvent<String>> {
	override fun invoke(): LiveEvent<String> {
		return LiveEvent<String>()
	}
}
