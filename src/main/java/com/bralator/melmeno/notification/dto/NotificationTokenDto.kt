/*
 * Pairs an integer size with a nullable token, parsed through a Moshi-generated adapter.
 */
package com.bralator.melmeno.notification.dto

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class NotificationTokenDto(
    val size: Int,
    val token: String?
)
