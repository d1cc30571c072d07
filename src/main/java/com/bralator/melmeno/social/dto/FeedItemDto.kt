/*
 * Models one feed entry, decoded by Moshi and parcelable between Android components.
 */
package com.bralator.melmeno.social.dto

import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * Only id and type are required; post is var, so it can be swapped after decoding.
 */
@JsonClass(generateAdapter = true)
@Keep
@Parcelize
data class FeedItemDto(
    val banner: BannerDetailsDto?,
    val id: String,
    var post: PostDetailsDto?,
    val suggestion: SuggestionDetailsDto?,
    val survey: SurveyDetailsDto?,
    val type: FeedItemType
) : Parcelable
