/*
 * Holds a list of feed entries and a nextToken, decoded by Moshi and parcelable for Android.
 */
package com.bralator.melmeno.social.dto

import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Keep
@Parcelize
data class FeedItems(
    val items: MutableList<FeedItemDto>?,
    var nextToken: String?
) : Parcelable
