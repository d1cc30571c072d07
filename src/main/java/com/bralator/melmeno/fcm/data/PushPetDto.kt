/*
 * Holds a pet's id, name and nullable image URL, parsed from JSON by Moshi and passed as a
 * Parcelable.
 */
package com.bralator.melmeno.fcm.data

import android.os.Parcelable

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Keep @JsonClass(generateAdapter = true)
@Parcelize
data class PushPetDto(
    val id: String,
    val name: String,
    val imageUrl: String?
) : Parcelable
