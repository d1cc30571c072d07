/*
 * Moshi-serialisable user record whose nullable reason can be reassigned after creation.
 */
package com.bralator.melmeno.social.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class UserTicket(
    val userId: String,
    val userName: String,
    val imageUrl: String?,
    var reason: String?
)
