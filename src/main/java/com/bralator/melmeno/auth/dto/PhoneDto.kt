/*
 * JSON payload splitting a phone number into country prefix and number.
 */
package com.bralator.melmeno.auth.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PhoneDto(
    val countryPrefix: String,
    val phoneNumber: String
)
