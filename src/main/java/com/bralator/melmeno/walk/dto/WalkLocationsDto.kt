/*
 * Pairs a walk id with its recorded location points so Moshi can convert them to and from JSON.
 */
package com.bralator.melmeno.walk.dto

import androidx.annotation.Keep

import com.bralator.melmeno.backend.dto.LocationDetailsDto
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class WalkLocationsDto(
    val locations: List<LocationDetailsDto>,
    val walkId: String,
)
