/*
 * Moshi-serialized pair of an optional condition type and an optional string value.
 */
package com.bralator.melmeno.social.dto

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class FeedRequestConditionDto(
    val type: FeedRequestConditionType?,
    val value: String?
)
