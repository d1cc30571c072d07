/*
 * JSON payload submitting a refresh token through a generated Moshi adapter.
 */
package com.bralator.melmeno.auth.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class RefreshTokenSubmitDto(val refreshToken: String)
