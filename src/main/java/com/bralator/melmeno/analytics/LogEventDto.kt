/*
 * Analytics event serialized by a generated Moshi adapter; attributes may hold any value or null.
 */
package com.bralator.melmeno.analytics

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class LogEventDto(
    val action: String,
    val attributes : Any?,
    val type: String,
    val session: String
)
