/*
 * Changelog entry with text fields, a list of feature items and one button, decoded by Moshi and
 * parcelable.
 */
package com.bralator.melmeno.config.dto

import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
@Keep
data class ChangeLogDto(
    val id: String,
    val title: String,
    val header: String,
    val description: String,
    val feature: List<NewFeatureDto>,
    val button: ChangeLogButtonDto
) : Parcelable
