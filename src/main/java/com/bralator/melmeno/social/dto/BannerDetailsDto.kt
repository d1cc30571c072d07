/*
 * Describes one banner by its type, id, optional title and message, and optional nested button,
 * for Moshi JSON and Parcels.
 */
package com.bralator.melmeno.social.dto

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * bannerType and id must be present when parsing, while button, message and title may be null.
 */
@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class BannerDetailsDto(val bannerType: BannerType, val button: BannerButtonDto?, val id: String, val message: MessageContentDetailsDto?, val title: String?) :
    Parcelable
