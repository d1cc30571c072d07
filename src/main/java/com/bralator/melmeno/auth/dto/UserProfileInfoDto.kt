/*
 * Carries a user's profile through a Moshi-generated JSON adapter; following and blocked can be
 * changed in place, and blocked is false when absent.
 */
package com.bralator.melmeno.auth.dto

import androidx.annotation.Keep
import com.bralator.melmeno.social.dto.UserPetDetailsDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class UserProfileInfoDto(
    val id: String,
    val name: String,
    val imageUrl: String?,
    val badgeUrl: String?,
    var following: Boolean,
    val superscout : Boolean,
    val guardian : Boolean,
    val phone : String?,
    val pets: List<UserPetDetailsDto>?,
    var blocked : Boolean = false
)
