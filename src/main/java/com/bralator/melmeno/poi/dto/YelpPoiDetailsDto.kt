/*
 * Holds Yelp point details: id, name and category are non-null, while address lines, image links,
 * phone, URL and open-now flag may be null.
 */
package com.bralator.melmeno.poi.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class YelpPoiDetailsDto(
    val id: String,
    val name: String,
    val categoryName: String,
    val displayAddress: List<String>?,
    val imageUrl: String?,
    val largeImageUrl: String?,
    val phone: String?,
    val url: String?,
    val isOpenNow: Boolean?
)
