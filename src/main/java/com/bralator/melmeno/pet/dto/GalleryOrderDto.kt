package com.bralator.melmeno.pet.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Image ids in list order; their position is the gallery order.
 */
@Keep
@JsonClass(generateAdapter = true)
data class GalleryOrderDto(val images: List<String>)
