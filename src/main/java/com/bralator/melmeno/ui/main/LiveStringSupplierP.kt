/*
 * Singleton zero-argument factory: each invoke returns a new MutableLiveData<String> with no value
 * set.
 */
package com.bralator.melmeno.ui.main

import androidx.lifecycle.MutableLiveData

internal object LiveStringSupplierP :
	kotlin.jvm.internal.Lambda<MutableLiveData<String>>(0),
	Function0<MutableLiveData<String>> {
	override fun invoke(): MutableLiveData<String> {
		return MutableLiveData<String>()
	}
}
