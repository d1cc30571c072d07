/*
 * Holds a chosen PetInfo together with an InviteType as one immutable value.
 */
package com.bralator.melmeno.ui.home

import androidx.annotation.Keep

import com.bralator.melmeno.models.PetInfo
import com.bralator.melmeno.util.InviteType

@Keep
data class PickedPetInfoEvent(
    val pet: PetInfo,
    val inviteType: InviteType
)
