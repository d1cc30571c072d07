/*
 * JSON payload holding new and old passwords; both fields are mutable vars.
 */
package com.bralator.melmeno.auth.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PasswordChangeDto(var newPassword: String, var oldPassword: String)
