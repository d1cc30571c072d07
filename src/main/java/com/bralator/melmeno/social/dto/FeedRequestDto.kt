/*
 * Moshi-serialized feed query with a page size, an optional token, an optional user location and
 * an optional condition list that defaults to null.
 */
package com.bralator.melmeno.social.dto

import androidx.annotation.Keep

import com.bralator.melmeno.backend.dto.LocationDetailsDto
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class FeedRequestDto(
    val size: Int,
    val token: String?,
    val userLocation: LocationDetailsDto?,
    val conditions: List<FeedRequestConditionDto>? = null
)
