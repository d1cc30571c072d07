/*
 * Singleton zero-argument factory: each invoke constructs a new MutableLiveData for a mutable
 * BeaconRecord list, with no initial value set.
 */
package com.bralator.melmeno.ui.main

import androidx.lifecycle.MutableLiveData
import app.beacon3.BeaconRecord

internal object LiveListSupplier :
	kotlin.jvm.internal.Lambda<MutableLiveData<MutableList<BeaconRecord>>>(0),
	Function0<MutableLiveData<MutableList<BeaconRecord>>> {
	override fun invoke(): MutableLiveData<MutableList<BeaconRecord>> {
		return MutableLiveData<MutableList<BeaconRecord>>()
	}
}
