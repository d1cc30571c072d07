/*
 * Record of a contact popup for a pet, holding the contact channel, an optional post id and the
 * caretaker users; Moshi generates its adapter and @Keep preserves it.
 */
package com.bralator.melmeno.missing_pet.take_action.analytics

import androidx.annotation.Keep
import app.contact.ContactChannel
import com.bralator.melmeno.missing_pet.take_action.owner_contact_list.model.PetCaretakerUserDto
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ContactPopupDto(
    val type: ContactChannel,
    val petId: String,
    val ralbeViaPostId: String? = null,
    val users: List<PetCaretakerUserDto>
)
