/*
 * JSON parameters holding a page size, 20 unless given, and an optional token.
 */
package com.bralator.common.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class StreamParamsDto(
    val size: Int = 20,
    val token: String?
)
