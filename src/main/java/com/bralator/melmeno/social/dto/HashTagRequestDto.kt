/*
 * Moshi-serialized wrapper holding a single required search string.
 */
package com.bralator.melmeno.social.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class HashTagRequestDto(
    val search: String,
)
