/*
 * Moshi-serialized holder of device id, token, locale and platform type; only deviceToken may be
 * null.
 */
package com.bralator.melmeno.mobile.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class RegisterDeviceDto(val deviceId: String,
                             val deviceToken: String?,
                             val locale: String,
                             val platformType: PlatformType)
