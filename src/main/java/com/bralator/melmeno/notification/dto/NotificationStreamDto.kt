/*
 * Holds a list of NotificationDto items and a nullable nextToken, parsed through a Moshi-generated
 * adapter.
 */
package com.bralator.melmeno.notification.dto

import androidx.annotation.Keep

import com.bralator.melmeno.notification.data.model.remote.NotificationDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class NotificationStreamDto(
    val nextToken: String?,
    val notifications: List<NotificationDto>
)
