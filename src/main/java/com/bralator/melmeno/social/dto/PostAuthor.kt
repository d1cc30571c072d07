/*
 * Pairs a post author's data with whether that author is picked.
 */
package com.bralator.melmeno.social.dto

import androidx.annotation.Keep
import com.bralator.melmeno.social.ui.view.post_author.PostAuthorData

@Keep
data class PostAuthor(
    val postAuthor: PostAuthorData,
    val picked: Boolean
)
