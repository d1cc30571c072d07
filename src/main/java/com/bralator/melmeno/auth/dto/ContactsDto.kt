/*
 * JSON payload sending a list of contact strings for a pet id and locale.
 */
package com.bralator.melmeno.auth.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ContactsDto(
    val petId: String,
    val locale: String,
    val contacts: List<String>
)
