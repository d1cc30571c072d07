/*
 * Creates a new MutableLiveData of String lists per invoke; built with no argument, it holds no
 * value until set.
 */
package com.bralator.melmeno.direct_messaging.presentation

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

private object StringListLiveDataFactory : Lambda<MutableLiveData<List<String>>>(0), Function0<MutableLiveData<List<String>>> {
    override fun invoke(): MutableLiveData<List<String>> = MutableLiveData()
}
