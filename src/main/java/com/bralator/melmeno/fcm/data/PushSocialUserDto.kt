/*
 * Identifies the user in a PushSocialDto by id and name, with an image URL that may be null.
 */
package com.bralator.melmeno.fcm.data

import android.os.Parcelable

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Keep
@Parcelize
data class PushSocialUserDto(
    val id: String,
    val name: String,
    val imageUrl: String?
) : Parcelable
