/*
 * Models a banner that Moshi decodes from JSON and Android can parcel between components.
 */
package com.bralator.melmeno.social.dto

import android.os.Parcelable

import androidx.annotation.Keep

import com.bralator.melmeno.backend.dto.ImageDetailsDto
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * Moshi's generated adapter fails if id, subType or timestamp is missing.
 */
@JsonClass(generateAdapter = true)
@Keep
@Parcelize
data class DynamicBannerDetailsDto(
    val body: String?,
    val id: String,
    val images: List<ImageDetailsDto>?,
    val subType: DynamicBannerSubType,
    val timestamp: Long,
    val title: String?
) : Parcelable
