/*
 * Identifies a post and its owner's id and name, nested in PushSocialDto for Moshi parsing and
 * parceling.
 */
package com.bralator.melmeno.fcm.data

import android.os.Parcelable

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Keep
@Parcelize
data class PushSocialPostDto(
    val id: String,
    val ownerId: String,
    val ownerName: String
) : Parcelable
