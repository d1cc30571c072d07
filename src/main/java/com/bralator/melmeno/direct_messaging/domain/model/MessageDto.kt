/*
 * Describes one chat message: its sender, a timestamp, optional text, image and link, and a read
 * flag. It can be parsed from JSON by Moshi, passed as a Parcelable, or built from a MessageModel.
 */
package com.bralator.melmeno.direct_messaging.domain.model

import android.os.Parcelable
import androidx.annotation.Keep
import app.serialization.MessageModel
import com.bralator.common.models.SmallUser
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Keep
@Parcelize
class MessageDto(
    val id: String,
    val user: SmallUser,
    val ts: Long,
    val message: String? = null,
    val imageUrl: String? = null,
    val linkUrl: String? = null,
    val read: Boolean,
) : Parcelable {
    /**
     * Maps timestamp to ts and isRead to read. The optional fields take the model's values, never
     * the null defaults.
     */
    constructor(messageLocalDto: MessageModel) : this(
        id = messageLocalDto.id,
        user = messageLocalDto.user,
        ts = messageLocalDto.timestamp,
        message = messageLocalDto.message,
        imageUrl = messageLocalDto.imageUrl,
        linkUrl = messageLocalDto.linkUrl,
        read = messageLocalDto.isRead,
    )
}
