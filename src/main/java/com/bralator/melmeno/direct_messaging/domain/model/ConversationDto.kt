/*
 * Describes one conversation: its participants, last message and time, title, image and unread and
 * muted flags. It can be parsed from JSON by a generated Moshi adapter, passed between components
 * as a Parcelable, or built from a ConversationModel through the secondary constructor.
 */
package com.bralator.melmeno.direct_messaging.domain.model

import android.os.Parcelable
import androidx.annotation.Keep
import app.chat.PetVisibility
import app.serialization.ConversationModel
import com.bralator.common.models.SmallUser
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Keep
@Parcelize
class ConversationDto(
    val id: String,
    val typeId: String? = null,
    val lastMessage: String?,
    val lastMessageTimestamp: Long?,
    val participants: List<SmallUser>,
    val unread: Boolean,
    val type: PetVisibility,
    val title: String,
    val conversationImage: String?,
    val muted: Boolean,
) : Parcelable {
    /**
     * Copies every field one to one, mapping isUnread to unread and isMuted to muted. typeId comes
     * from the model here, so the null default applies only to the primary constructor.
     */
    constructor(conversation: ConversationModel) : this(
        id = conversation.id,
        typeId = conversation.typeId,
        lastMessage = conversation.lastMessage,
        lastMessageTimestamp = conversation.lastMessageTimestamp,
        participants = conversation.participants,
        unread = conversation.isUnread,
        type = conversation.type,
        title = conversation.title,
        conversationImage = conversation.conversationImage,
        muted = conversation.isMuted,
    )
}
