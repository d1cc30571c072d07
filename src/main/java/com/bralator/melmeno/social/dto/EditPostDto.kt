/*
 * Holds a post's editable fields for Moshi JSON conversion; every field is nullable.
 */
package com.bralator.melmeno.social.dto

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

/**
 * images and videoId are var, so they can be replaced after construction.
 */
@JsonClass(generateAdapter = true)
@Keep
data class EditPostDto(
    var images: List<String>?,
    val location: LocationDto?,
    val ralbeVia: RalbeViaDetailsDto?,
    val message: String?,
    val petId: String?,
    val petIds: List<String>?,
    val urlPreview: UrlPreviewDto?,
    var videoId: String?
)
