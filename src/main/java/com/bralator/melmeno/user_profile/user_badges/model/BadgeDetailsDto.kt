/*
 * Badge record parsed by Moshi; every field is nullable, so absent JSON keys decode as null, and
 * only active is mutable.
 */
package com.bralator.melmeno.user_profile.user_badges.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class BadgeDetailsDto(
    val id: String?,
    val description: String?,
    var active: Boolean?,
    val imageUrl: String?,
    val name: String?,
    val progress: BadgeProgressDto?,
    val status: BadgeStatus?,
)
