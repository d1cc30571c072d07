/*
 * Carries a finished walk for upload and is serialized by Moshi. Start and end are given in
 * milliseconds, while AltaFenDto stores its duration in seconds. mapImageId defaults to null when
 * it is not passed.
 */
package com.bralator.melmeno.walk.dto

import androidx.annotation.Keep

import com.bralator.melmeno.backend.dto.LocationDetailsDto
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class WalkUploadDto(
    val petId: String,
    val deviceId: String,
    val distance: Double,
    val startMilliseconds: Long,
    val endMilliseconds: Long,
    val actions: List<WalkPetActivityDto>,
    val locations: List<LocationDetailsDto>,
    val mapImageId: String? = null,
    val notes: String,
)
