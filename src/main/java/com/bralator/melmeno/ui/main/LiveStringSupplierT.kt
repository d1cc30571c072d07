/*
 * Singleton zero-argument factory returning a new MutableLiveData<String>, with nothing set, on
 * each invoke call.
 */
package com.bralator.melmeno.ui.main

import androidx.lifecycle.MutableLiveData

internal object LiveStringSupplierT :
	kotlin.jvm.internal.Lambda<MutableLiveData<String>>(0),
	Function0<MutableLiveData<String>> {
	override fun invoke(): MutableLiveData<String> {
		return MutableLiveData<String>()
	}
}
