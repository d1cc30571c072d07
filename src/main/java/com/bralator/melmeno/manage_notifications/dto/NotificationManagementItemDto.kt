/*
 * One notification setting as Moshi reads it: id, display name, optional description and an
 * enabled flag.
 */
package com.bralator.melmeno.manage_notifications.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NotificationManagementItemDto(
    val id: String,
    val name: String,
    val description: String?,
    val enabled: Boolean
)
