/*
 * Pairs an access token with a refresh token, read from JSON.
 */
package com.bralator.melmeno.auth.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class TokenDetailsDto(
    val accessToken: String,
    val refreshToken: String,
)
