/*
 * Pairs a banner button's action string with its title, for Moshi JSON and Android Parcels.
 */
package com.bralator.melmeno.social.dto

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Both fields are non-null without defaults, so the generated adapter rejects JSON missing either.
 */
@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class BannerButtonDto(val action: String, val title: String) : Parcelable
