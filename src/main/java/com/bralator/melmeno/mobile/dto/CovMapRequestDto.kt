package com.bralator.melmeno.mobile.dto

import androidx.annotation.Keep
import com.bralator.melmeno.backend.dto.CoordinatesDto
import com.squareup.moshi.JsonClass

/**
 * Holds south west and north east coordinates display in the map.
 */
@Keep
@JsonClass(generateAdapter = true)
data class CovMapRequestDto(
    val southWestCoordinates: CoordinatesDto,
    val northEastCoordinates: CoordinatesDto,
    val round: Int)
