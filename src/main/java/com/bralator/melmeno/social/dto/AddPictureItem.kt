/*
 * Wraps an optional image Uri so it can travel in an Android Parcel or as Moshi JSON.
 */
package com.bralator.melmeno.social.dto

import android.net.Uri
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The Parcel code comes from Parcelize; dummy is false unless set.
 */
@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class AddPictureItem(
    val uri: Uri?,
    val dummy: Boolean = false,
): Parcelable
