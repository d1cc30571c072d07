/*
 * Pairs a comment with the id of the post it belongs to; no Parcel or JSON support is declared.
 */
package com.bralator.melmeno.social.dto

import androidx.annotation.Keep

@Keep
data class NewComment(
    val postId: String,
    val commentDto: CommentDto
)
