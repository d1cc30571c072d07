/*
 * Holds one abuse report, read and written as JSON through a Moshi adapter generated at build
 * time.
 */
package com.bralator.melmeno.social.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Only reason can be reassigned after construction; post defaults to true, and commentDetails and
 * postType default to null.
 */
@Keep
@JsonClass(generateAdapter = true)
data class AbuseTicket(
    var reason: String?,
    val id: String,
    val content: String,
    val imagesIds: String,
    val post: Boolean = true,
    val commentDetails: CommentDetailsDto? = null,
    val postType: PostType? = null,
)
