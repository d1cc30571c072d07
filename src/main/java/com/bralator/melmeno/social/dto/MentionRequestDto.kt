package com.bralator.melmeno.social.dto

import androidx.annotation.Keep

/**
 * This request body pairs an optional postId with a required search string.
 */
@Keep
data class MentionRequestDto(
    val postId: String?,
    val search: String
)
