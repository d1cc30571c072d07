/*
 * Record of a contact action clicked for a pet, with an optional post id; Moshi generates its JSON
 * adapter.
 */
package com.bralator.melmeno.missing_pet.take_action.analytics

import androidx.annotation.Keep
import app.contact.ContactAction
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ClickActionDto(
    val type: ContactAction,
    val petId: String,
    val ralbeViaPostId: String? = null
)
