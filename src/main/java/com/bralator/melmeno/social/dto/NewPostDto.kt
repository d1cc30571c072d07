/*
 * Holds the editable fields of a new post, with a Moshi-generated JSON adapter; every field except
 * forceSubmit may be null.
 */
package com.bralator.melmeno.social.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NewPostDto(
    var _metadata: PostCreateMetadataDto?,
    var forceSubmit: Boolean,
    var images: List<String>?,
    var location: LocationDto?,
    var message: String?,
    var petId: String?,
    var ralbeVia: RalbeViaDetailsDto?,
    var lppId: String?,
    var videoId: String?,
    var urlPreview: UrlPreviewDto?
)
