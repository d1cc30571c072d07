/*
 * Singleton zero-argument factory: every invoke constructs a separate MutableLiveData<String>,
 * left without an initial value.
 */
package com.bralator.melmeno.ui.main

import androidx.lifecycle.MutableLiveData

internal object LiveStringSupplierS :
	kotlin.jvm.internal.Lambda<MutableLiveData<String>>(0),
	Function0<MutableLiveData<String>> {
	override fun invoke(): MutableLiveData<String> {
		return MutableLiveData<String>()
	}
}
