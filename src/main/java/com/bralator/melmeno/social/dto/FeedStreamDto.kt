package com.bralator.melmeno.social.dto

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

/**
 * Both fields are nullable, so a response without items or token still parses.
 */
@Keep
@JsonClass(generateAdapter = true)
data class FeedStreamDto(
    // Token to the next stream.
    val nextToken: String?,
    val items: List<FeedItemDto>?,
)
