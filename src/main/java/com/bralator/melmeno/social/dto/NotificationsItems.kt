/*
 * Pairs a mutable list of user notifications with a refresh flag, using a Moshi-generated JSON
 * adapter.
 */
package com.bralator.melmeno.social.dto

import androidx.annotation.Keep
import com.bralator.melmeno.notification.dto.UserNotificationDto
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NotificationsItems(
    val items: MutableList<UserNotificationDto>,
    val refresh: Boolean
)
