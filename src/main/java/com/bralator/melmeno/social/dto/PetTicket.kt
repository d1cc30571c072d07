/*
 * Holds a pet's id, name, image ids and an editable optional reason.
 */
package com.bralator.melmeno.social.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PetTicket(
    val petId: String,
    val petName: String,
    var reason: String?,
    val imagesIds: String
)
