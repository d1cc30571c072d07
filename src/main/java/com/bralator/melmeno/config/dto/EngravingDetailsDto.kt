/*
 * Engraving option with image URL, name and shop id, decoded by a generated Moshi adapter.
 */
package com.bralator.melmeno.config.dto

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class EngravingDetailsDto(
    val imageUrl: String,
    val name: String,
    val shopifyId: Int
)
