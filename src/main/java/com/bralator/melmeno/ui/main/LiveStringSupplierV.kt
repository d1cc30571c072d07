/*
 * Singleton zero-argument factory: invoke constructs and returns a fresh MutableLiveData<String>
 * with no value assigned.
 */
package com.bralator.melmeno.ui.main

import androidx.lifecycle.MutableLiveData

internal object LiveStringSupplierV :
	kotlin.jvm.internal.Lambda<MutableLiveData<String>>(0),
	Function0<MutableLiveData<String>> {
	override fun invoke(): MutableLiveData<String> {
		return MutableLiveData<String>()
	}
}
