/*
 * Holds one social push event: its post, acting user, action type, optional comment and pet, a
 * dismissed flag and a numeric ts.
 */
package com.bralator.melmeno.fcm.data

import android.os.Parcelable

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Keep
@Parcelize
data class PushSocialDto(
    val id: String,
    val post: PushSocialPostDto,
    val dismissed: Boolean,
    val commentId: String?,
    val user: PushSocialUserDto,
    val action: PushSocialActionType,
    val pet: PushPetDto?,
    val ts: Long
) : Parcelable
