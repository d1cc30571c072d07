/*
 * Declares the JSON shape of a pet summary: id, image URL and name.
 */
package com.bralator.melmeno.pet.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class OwnerProfilePetDto(
    val id: String,
    val imageUrl: String,
    val name: String
)
