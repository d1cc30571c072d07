/*
 * Pairs a pet name with an InviteType, kept intact under code shrinking.
 */
package com.bralator.melmeno.notification.dto

import androidx.annotation.Keep

import com.bralator.melmeno.util.InviteType

@Keep
data class AcceptInvitationData(
    val petName: String,
    val type: InviteType
)
