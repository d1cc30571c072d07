/*
 * Holds an existing poi's backend id, category id, coordinates, name and description, parsed from
 * JSON by a generated Moshi adapter.
 */
package com.bralator.melmeno.poi.dto

import androidx.annotation.Keep
import com.bralator.melmeno.backend.dto.CoordinatesDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PoiDto(
    val coordinates: CoordinatesDto,
    val id: String,
    val poiCategoryId: Int,
    val description: String,
    val name: String
)
