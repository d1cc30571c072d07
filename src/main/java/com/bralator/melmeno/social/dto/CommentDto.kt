/*
 * Holds comment input for Moshi serialization: required message text plus optional image id, video
 * id and URL preview.
 */
package com.bralator.melmeno.social.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CommentDto constructor(
    val message: String,
    var imageId: String?,
    var videoId: String?,
    var urlPreview: UrlPreviewDto?,
)
