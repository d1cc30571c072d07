/*
 * Creates an unset MutableLiveData of String on each invoke, a new instance every time rather than
 * a shared one.
 */
package com.bralator.melmeno.direct_messaging.presentation

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

private object HintStringLiveDataFactory : Lambda<MutableLiveData<String>>(0), Function0<MutableLiveData<String>> {
    override fun invoke(): MutableLiveData<String> = MutableLiveData()
}
