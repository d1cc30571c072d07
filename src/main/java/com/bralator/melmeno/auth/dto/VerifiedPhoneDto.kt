/*
 * Pairs a phone number and country prefix with a verification code; force is false unless given.
 */
package com.bralator.melmeno.auth.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class VerifiedPhoneDto(
    val countryPrefix: String,
    val phoneNumber : String,
    val verifyCode : String,
    val force : Boolean = false
)
