/*
 * Singleton zero-argument factory whose invoke builds a fresh MutableLiveData<String> holding no
 * value yet.
 */
package com.bralator.melmeno.ui.main

import androidx.lifecycle.MutableLiveData

internal object LiveStringSupplierR :
	kotlin.jvm.internal.Lambda<MutableLiveData<String>>(0),
	Function0<MutableLiveData<String>> {
	override fun invoke(): MutableLiveData<String> {
		return MutableLiveData<String>()
	}
}
