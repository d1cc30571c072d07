/*
 * Singleton zero-argument factory whose invoke returns a newly built, empty LiveEvent<String>.
 */
package com.bralator.melmeno.ui.main

import app.core.LiveEvent

internal object StringEventSupplierL :
	kotlin.jvm.internal.Lambda<LiveEvent<String>>(0),
	Function0<LiveEvent<String>> {
	override fun invoke(): LiveEvent<String> {
		return LiveEvent<String>()
	}
}
