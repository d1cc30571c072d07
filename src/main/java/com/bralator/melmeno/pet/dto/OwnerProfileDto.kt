/*
 * An owner's profile as read from JSON: id and name, optional image and badge URLs, their pets,
 * and the superscout and following flags.
 */
package com.bralator.melmeno.pet.dto

import androidx.annotation.Keep
import com.bralator.melmeno.social.dto.UserPetDetailsDto
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class OwnerProfileDto(
    val id: String,
    val imageUrl: String?,
    val name: String,
    val pets: List<UserPetDetailsDto>,
    val superscout: Boolean,
    val following: Boolean,
    val badgeUrl: String?
)
