/*
 * JSON payload with login, name and password for local sign-up.
 */
package com.bralator.melmeno.auth.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class LocalSignUpDto(
    val login: String,
    val name: String,
    val password: String
)
