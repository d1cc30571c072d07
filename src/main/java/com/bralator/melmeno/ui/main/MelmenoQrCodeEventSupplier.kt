/*
 * Singleton zero-argument factory: each invoke constructs and returns a new, empty LiveEvent
 * carrying MelmenoQrCodeDto values, one per call.
 */
package com.bralator.melmeno.ui.main

import app.core.LiveEvent
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.MelmenoQrCodeDto

internal object MelmenoQrCodeEventSupplier :
	kotlin.jvm.internal.Lambda<LiveEvent<MelmenoQrCodeDto>>(0),
	Function0<LiveEvent<MelmenoQrCodeDto>> {
	override fun invoke(): LiveEvent<MelmenoQrCodeDto> {
		return LiveEvent<MelmenoQrCodeDto>()
	}
}
