/*
 * Moshi-serializable pair of a contact's display name and its data string.
 */
package com.bralator.melmeno.invites.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ContactData(
        val name: String,
        val data: String
)
