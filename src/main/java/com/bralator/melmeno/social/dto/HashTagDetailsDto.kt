/*
 * Moshi-serialized hashtag with its count and following flag, all three required.
 */
package com.bralator.melmeno.social.dto

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class HashTagDetailsDto(
    val count: Int,
    val hashtag: String,
    val following: Boolean,
)
