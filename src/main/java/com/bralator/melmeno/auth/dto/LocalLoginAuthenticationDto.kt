/*
 * JSON payload with login and password for local authentication.
 */
package com.bralator.melmeno.auth.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class LocalLoginAuthenticationDto(
    val login: String,
    val password: String
)
