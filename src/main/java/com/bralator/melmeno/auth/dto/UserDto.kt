/*
 * Bundles a user's token pair with that user's profile.
 */
package com.bralator.melmeno.auth.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class UserDto(
    val token: TokenDetailsDto,
    val user: UserInfoDto
)
