/*
 * Wraps the current location sent as a new post's _metadata, via Moshi.
 */
package com.bralator.melmeno.social.dto

import androidx.annotation.Keep
import com.bralator.melmeno.backend.dto.LocationDetailsDto
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PostCreateMetadataDto(
    val currentLocation: LocationDetailsDto
)
