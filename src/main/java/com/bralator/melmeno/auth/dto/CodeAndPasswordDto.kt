/*
 * JSON payload pairing a code with the new password to set.
 */
package com.bralator.melmeno.auth.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CodeAndPasswordDto(
    val code: String,
    val newPassword: String
)
