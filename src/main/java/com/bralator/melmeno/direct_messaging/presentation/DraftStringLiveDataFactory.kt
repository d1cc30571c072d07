/*
 * Returns a new MutableLiveData of String with no initial value on each invoke, so observers see
 * nothing until a value is set.
 */
package com.bralator.melmeno.direct_messaging.presentation

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

private object DraftStringLiveDataFactory : Lambda<MutableLiveData<String>>(0), Function0<MutableLiveData<String>> {
    override fun invoke(): MutableLiveData<String> = MutableLiveData()
}
