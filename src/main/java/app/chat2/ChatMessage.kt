/*
 * Holds one chat message for display, built either from a network MessageDto or from a locally
 * stored MessageModel. Both secondary constructors copy the same fields and compute extraInfoText
 * through TimestampFormatter from the timestamp, author name, chat visibility and direction. The
 * state, read, showAuthor and showTime properties stay mutable so callers can update a message
 * after it is created.
 */
package app.chat2

import app.chat.PetVisibility
import app.serialization.MessageModel
import com.bralator.melmeno.direct_messaging.domain.model.MessageDto

class ChatMessage(
    val id: String,
    val message: String? = null,
    val linkUrl: String? = null,
    val imageUrl: String? = null,
    val type: MessageDirection,
    var state: ClickState = ClickState.IDLE,
    var read: Boolean,
    val authorId: String,
    val authorImageUrl: String? = null,
    val timestamp: Long,
    val extraInfoText: String = "",
    var showAuthor: Boolean = true,
    var showTime: Boolean = true
) {

    /**
     * Built from a network DTO: a null author id becomes an empty string, and a null author name
     * is passed to the formatter as an empty string.
     */
    constructor(
        messageDto: MessageDto,
        type: MessageDirection,
        showAuthor: Boolean,
        showTime: Boolean,
        chatType: PetVisibility
    ) : this(
        id = messageDto.id,
        message = messageDto.message,
        linkUrl = messageDto.linkUrl,
        imageUrl = messageDto.imageUrl,
        type = type,
        read = messageDto.read,
        authorId = messageDto.user.id ?: "",
        authorImageUrl = messageDto.user.imageUrl,
        timestamp = messageDto.ts,
        extraInfoText = TimestampFormatter.formatMessageTime(
            messageDto.ts,
            messageDto.user.name ?: "",
            chatType,
            type
        ),
        showAuthor = showAuthor,
        showTime = showTime
    )

    /**
     * Built from a stored model: the author id is taken as it is, and only a null user name is
     * replaced with an empty string.
     */
    constructor(
        messageLocalDto: MessageModel,
        type: MessageDirection,
        showAuthor: Boolean,
        showTime: Boolean,
        chatType: PetVisibility
    ) : this(
        id = messageLocalDto.id,
        message = messageLocalDto.message,
        linkUrl = messageLocalDto.linkUrl,
        imageUrl = messageLocalDto.imageUrl,
        type = type,
        read = messageLocalDto.isRead,
        authorId = messageLocalDto.authorUserId,
        authorImageUrl = messageLocalDto.userImageUrl,
        timestamp = messageLocalDto.timestamp,
        extraInfoText = TimestampFormatter.formatMessageTime(
            messageLocalDto.timestamp,
            messageLocalDto.user.name ?: "",
            chatType,
            type
        ),
        showAuthor = showAuthor,
        showTime = showTime
    )
}
