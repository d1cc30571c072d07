/*
 * Makes a fresh MutableLiveData of String on every invoke; constructed without an argument, it
 * starts with no value set.
 */
package com.bralator.melmeno.direct_messaging.presentation

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

private object ErrorStringLiveDataFactory : Lambda<MutableLiveData<String>>(0), Function0<MutableLiveData<String>> {
    override fun invoke(): MutableLiveData<String> = MutableLiveData()
}
