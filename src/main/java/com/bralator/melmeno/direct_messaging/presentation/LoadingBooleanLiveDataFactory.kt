/*
 * Creates a MutableLiveData of Boolean already holding true on each invoke, so an observer
 * attached at once receives true.
 */
package com.bralator.melmeno.direct_messaging.presentation

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

private object LoadingBooleanLiveDataFactory : Lambda<MutableLiveData<Boolean>>(0), Function0<MutableLiveData<Boolean>> {
    override fun invoke(): MutableLiveData<Boolean> = MutableLiveData(true)
}
