/*
 * Moshi-serialized item descriptor with an id, a Long order and a FeedItemType, all required.
 */
package com.bralator.melmeno.social.dto

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ItemTypeDto(
    val id: String,
    val order: Long,
    val type: FeedItemType,
)
