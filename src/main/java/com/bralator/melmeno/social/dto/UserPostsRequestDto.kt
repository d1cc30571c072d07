/*
 * Moshi-serialisable pair of a required userId and an optional token.
 */
package com.bralator.melmeno.social.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class UserPostsRequestDto(
    val token: String?,
    val userId: String
)
