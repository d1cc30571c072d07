/*
 * Supplies, each time it is invoked, a new MutableLiveData for QrCodeDto with no value set, so no
 * two callers share one holder.
 */
package com.bralator.melmeno.ui.main

import androidx.lifecycle.MutableLiveData
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeDto
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object QrCodeLiveDataFactory : Lambda<MutableLiveData<QrCodeDto>>(0), Function0<MutableLiveData<QrCodeDto>> {
    override fun invoke(): MutableLiveData<QrCodeDto> = MutableLiveData()
}
