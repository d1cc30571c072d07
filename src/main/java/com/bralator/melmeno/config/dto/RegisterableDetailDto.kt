/*
 * Pairs two strings, initial and primary, parsed from JSON by a generated Moshi adapter.
 */
package com.bralator.melmeno.config.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class RegisterableDetailDto(
    val initial: String,
    val primary: String,
)
