/*
 * Moshi-serialized follower and following counts, both required non-null Ints.
 */
package com.bralator.melmeno.social.dto

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class FollowCountDetailsDto(
    val followers: Int,
    val following: Int,
)
