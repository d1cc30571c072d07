package com.bralator.melmeno.pet.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Pairs the image being replaced with the image that replaces it.
 */
@Keep
@JsonClass(generateAdapter = true)
data class GalleryReplaceDto(
    val newImageId: String,
    val oldImageId: String
)
