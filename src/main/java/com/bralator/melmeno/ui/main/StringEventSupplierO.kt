/*
 * Singleton zero-argument factory: every invoke yields a separate, empty LiveEvent<String>.
 */
package com.bralator.melmeno.ui.main

import app.core.LiveEvent

internal object StringEventSupplierO :
	kotlin.jvm.internal.Lambda<LiveEvent<String>>(0),
	Function0<LiveEvent<String>> {
	override fun invoke(): LiveEvent<String> {
		return LiveEvent<String>()
	}
}
