/*
 * Bundles a search area, given as two corner points plus a middle point and an integer radius,
 * with a list of filtered category ids.
 */
package com.bralator.melmeno.poi.dto

import androidx.annotation.Keep
import com.bralator.melmeno.backend.dto.CoordinatesDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PoiSearchParamsDto(
    val southWestCoordinates: CoordinatesDto,
    val northEastCoordinates: CoordinatesDto,
    val middlePointCoordinates: CoordinatesDto,
    val radius: Int,
    val filteredPoiCategories: List<Int>
)
