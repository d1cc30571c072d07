/*
 * Data holder with a generated Moshi adapter; countryCode is its only non-nullable field, so any
 * other field may be null.
 */
package com.bralator.melmeno.pet.dto

import androidx.annotation.Keep
import com.bralator.melmeno.social.dto.LocationDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PetFoundSubmitDto(
    val email: String?,
    val location: LocationDto?,
    val phone: String?,
    val tagId: String?,
    val qrCode: String?,
    val countryCode: String,
)
