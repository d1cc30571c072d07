/*
 * Attribute payload naming one video; Moshi writes its key as VIDEO_ID.
 */
package com.bralator.melmeno.analytics

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class VideoEventsAttribute(
    val VIDEO_ID: String
)
