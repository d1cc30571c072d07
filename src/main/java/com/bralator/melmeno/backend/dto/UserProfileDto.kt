/*
 * Moshi-generated user profile, in which the image URL and phone number may be null.
 */
package com.bralator.melmeno.backend.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class UserProfileDto(
    val imageUrl: String?,
    val name: String,
    val userId: String,
    val phoneNumber: String?
)
