/*
 * Singleton zero-argument factory: each invoke returns a new, empty LiveEvent<Int>.
 */
package com.bralator.melmeno.ui.main

import app.core.LiveEvent

internal object IntegerEventSupplierD :
	kotlin.jvm.internal.Lambda<LiveEvent<Int>>(0),
	Function0<LiveEvent<Int>> {
	override fun invoke(): LiveEvent<Int> {
		return LiveEvent<Int>()
	}
}
