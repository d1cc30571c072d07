/*
 * Moshi-serialized pair of a coordinates string and an integer count.
 */
package com.bralator.melmeno.mobile.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class HeatMapPointsDto(
    val coordinates: String,
    val count: Int
)
