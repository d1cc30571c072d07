/*
 * Carries a user's new name, optional email and image id as JSON.
 */
package com.bralator.melmeno.auth.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class UserUpdateDto(
    var name: String,
    var email: String?,
    var imageId: String?
)
