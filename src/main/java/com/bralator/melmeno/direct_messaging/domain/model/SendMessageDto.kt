/*
 * Describes an outgoing message with optional text, a link URL and an image id.
 */
package com.bralator.melmeno.direct_messaging.domain.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.util.UUID

/**
 * When no id or ts is passed, each new instance gets a fresh random UUID string and the current
 * time in milliseconds.
 */
@JsonClass(generateAdapter = true)
@Keep
@Parcelize
class SendMessageDto(
    val id: String = UUID.randomUUID().toString(),
    val ts: Long = System.currentTimeMillis(),
    val message: String? = null,
    val linkUrl: String? = null,
    val imageId: String? = null,
) : Parcelable
