/*
 * Holds an invite's id plus an optional link and message, parsed by Moshi.
 */
package com.bralator.melmeno.invites.dto

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class InviteLinkDetailsDto(
    val id: String,
    val inviteLink: String?,
    val message: String?
)
