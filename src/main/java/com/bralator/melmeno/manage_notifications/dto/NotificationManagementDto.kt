/*
 * Moshi-generated model for a group of notification settings: an optional category name and its
 * items.
 */
package com.bralator.melmeno.manage_notifications.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NotificationManagementDto(
    val category: String?,
    val items: List<NotificationManagementItemDto>
)
