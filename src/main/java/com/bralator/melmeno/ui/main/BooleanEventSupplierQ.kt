/*
 * Singleton zero-argument factory: each invoke builds and returns a new, empty LiveEvent<Boolean>.
 */
package com.bralator.melmeno.ui.main

import app.core.LiveEvent

internal object BooleanEventSupplierQ :
	kotlin.jvm.internal.Lambda<LiveEvent<Boolean>>(0),
	Function0<LiveEvent<Boolean>> {
	override fun invoke(): LiveEvent<Boolean> {
		return LiveEvent<Boolean>()
	}
}
