/*
 * Holds a map point's id, coordinates, numeric category and type, with a Moshi-generated JSON
 * adapter.
 */
package com.bralator.melmeno.poi.dto

import androidx.annotation.Keep
import com.bralator.melmeno.backend.dto.CoordinatesDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PoiForMapDto(
    val coordinates: CoordinatesDto,
    val id: String,
    val poiCategoryId: Int,
    val poiType: PoiType
)
