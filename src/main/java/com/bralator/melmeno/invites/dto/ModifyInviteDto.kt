/*
 * Wraps one InvitePetRelation as the new relation value.
 */
package com.bralator.melmeno.invites.dto

import androidx.annotation.Keep

@Keep
data class ModifyInviteDto(
    val newRelation: InvitePetRelation
)
