/*
 * Carries an optional location plus an optional tag id and QR code, which are both null unless
 * given.
 */
package com.bralator.melmeno.pet.dto

import androidx.annotation.Keep
import com.bralator.melmeno.backend.dto.LocationDetailsDto
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class RalbeViaFoundSubmitDto(
    val location: LocationDetailsDto?,
    val tagId: String? = null,
    val qrCode: String? = null
)
