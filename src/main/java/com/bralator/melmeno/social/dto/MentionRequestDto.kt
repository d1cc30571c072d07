/*
 * Moshi-serialized pair of a required search string and an optional post id.
 */
package com.bralator.melmeno.social.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class MentionRequestDto(
    val postId: String?,
    val search: String
)
