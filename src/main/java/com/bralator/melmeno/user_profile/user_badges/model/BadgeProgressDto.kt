/*
 * Badge progress parsed by Moshi; both counts are non-null, so missing values make parsing fail.
 */
package com.bralator.melmeno.user_profile.user_badges.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class BadgeProgressDto(
    val current: Int,
    val goal: Int
)
