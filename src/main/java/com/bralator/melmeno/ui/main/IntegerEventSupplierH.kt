/*
 * Singleton zero-argument factory building a fresh, empty LiveEvent<Int> on every invoke.
 */
package com.bralator.melmeno.ui.main

import app.core.LiveEvent

internal object IntegerEventSupplierH :
	kotlin.jvm.internal.Lambda<LiveEvent<Int>>(0),
	Function0<LiveEvent<Int>> {
	override fun invoke(): LiveEvent<Int> {
		return LiveEvent<Int>()
	}
}
