/*
 * Changelog button data, decoded by a generated Moshi adapter and parcelable so it can travel in
 * Android bundles.
 */
package com.bralator.melmeno.config.dto

import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
@Keep
data class ChangeLogButtonDto(
    val type: String,
    val text: String,
    val zendeskArticleId: Long?
) : Parcelable
