/*
 * Creates a MutableLiveData of Boolean preset to true on each invoke, unlike the unset String and
 * list holders; observers get true before any update.
 */
package com.bralator.melmeno.direct_messaging.presentation

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

private object TrueBooleanLiveDataFactory : Lambda<MutableLiveData<Boolean>>(0), Function0<MutableLiveData<Boolean>> {
    override fun invoke(): MutableLiveData<Boolean> = MutableLiveData(true)
}
