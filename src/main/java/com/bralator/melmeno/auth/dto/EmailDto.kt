/*
 * JSON payload carrying a single email address for Moshi serialization.
 */
package com.bralator.melmeno.auth.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class EmailDto(val email: String)
