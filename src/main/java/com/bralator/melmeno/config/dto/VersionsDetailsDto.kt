/*
 * Holds two Long values, engraving and poiCategory, parsed from JSON by a generated Moshi adapter.
 */
package com.bralator.melmeno.config.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class VersionsDetailsDto(
    val engraving: Long,
    val poiCategory: Long,
)
