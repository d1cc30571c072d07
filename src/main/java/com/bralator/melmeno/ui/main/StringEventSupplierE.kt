/*
 * Singleton zero-argument factory: each invoke returns a new, empty LiveEvent<String>.
 */
package com.bralator.melmeno.ui.main

import app.core.LiveEvent

internal object StringEventSupplierE :
	kotlin.jvm.internal.Lambda<LiveEvent<String>>(0),
	Function0<LiveEvent<String>> {
	override fun invoke(): LiveEvent<String> {
		return LiveEvent<String>()
	}
}
