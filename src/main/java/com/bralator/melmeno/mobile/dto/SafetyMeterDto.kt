/*
 * Moshi-serialized wrapper around one integer, read and written as safetyMeter.
 */
package com.bralator.melmeno.mobile.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SafetyMeterDto(val safetyMeter: Int)
