/*
 * Groups three lists parsed from JSON: low-battery strings, primary strings and registerable
 * entries, each an initial/primary pair.
 */
package com.bralator.melmeno.config.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class TagUuidsDetailsDto(
    val lowBattery: List<String>,
    val primary: List<String>,
    val registerable: List<RegisterableDetailDto>,
)
