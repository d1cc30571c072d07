/*
 * Supplies, each time it is invoked, a new MutableLiveData for PushDataDto with no value set, so
 * no two callers share one.
 */
package com.bralator.melmeno.ui.main

import androidx.lifecycle.MutableLiveData
import com.bralator.melmeno.fcm.data.PushDataDto
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object PushDataLiveDataFactory : Lambda<MutableLiveData<PushDataDto>>(0), Function0<MutableLiveData<PushDataDto>> {
    override fun invoke(): MutableLiveData<PushDataDto> = MutableLiveData()
}
