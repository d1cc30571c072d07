/*
 * Bundles a pet ID, an optional contact and user ID, and a relation, with a Moshi-generated JSON
 * adapter.
 */
package com.bralator.melmeno.invites.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NewInviteDto(
    val contact: String?,
    val petId: String,
    val userId: String?,
    val relation: InvitePetRelation
)
