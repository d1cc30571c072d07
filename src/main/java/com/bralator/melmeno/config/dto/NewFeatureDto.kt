/*
 * Holds one feature's header, description and optional image URL, parsed from JSON by Moshi and
 * passed between components as a Parcelable.
 */
package com.bralator.melmeno.config.dto

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Keep
@Parcelize
data class NewFeatureDto(
    val header: String,
    val description: String,
    val imageUrl: String?,
) : Parcelable
