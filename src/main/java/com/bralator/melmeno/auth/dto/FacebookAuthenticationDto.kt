/*
 * JSON payload with a Facebook id and Facebook token for authentication.
 */
package com.bralator.melmeno.auth.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class FacebookAuthenticationDto(
    val facebookId: String,
    val facebookToken: String
)
