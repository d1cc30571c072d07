/*
 * Conversation snapshot, built either from explicit values or by copying a ConversationDto. id,
 * participants, type and title must be non-null. typeId, last message, its timestamp and the
 * conversation image may be null, and unread and muted are plain flags. All fields are final and
 * exposed only through getters.
 */
package app.serialization;

import app.chat.PetVisibility;
import com.bralator.common.models.SmallUser;
import com.bralator.melmeno.direct_messaging.domain.model.ConversationDto;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationModel {
    private final String id;
    private final String typeId;
    private final String lastMessage;
    /**
     * Boxed, so it may be null; callers must check before unboxing to long.
     */
    private final Long lastMessageTimestamp;
    /**
     * Stored as given and not copied, so later changes to the caller's list show through
     * getParticipants.
     */
    private final List<SmallUser> participants;
    private final boolean unread;
    private final PetVisibility type;
    private final String title;
    private final String conversationImage;
    private final boolean muted;

    public ConversationModel(String id, String typeId, String lastMessage, Long lastMessageTimestamp, List<SmallUser> participants, boolean unread, PetVisibility type, String title, String conversationImage, boolean muted) {
        // Checks run in the order id, participants, type, title, and the first null throws naming
        // that parameter. For example, a dto with a null type but a null title too fails here
        // reporting "type".
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(participants, "participants");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.typeId = typeId;
        this.lastMessage = lastMessage;
        this.lastMessageTimestamp = lastMessageTimestamp;
        this.participants = participants;
        this.unread = unread;
        this.type = type;
        this.title = title;
        this.conversationImage = conversationImage;
        this.muted = muted;
    }

    /**
     * Copies the dto field by field (a null dto fails on its first read). The null checks of the
     * main constructor apply to the dto's values too.
     */
    public ConversationModel(ConversationDto convo) {
        this(convo.getId(), convo.getTypeId(), convo.getLastMessage(), convo.getLastMessageTimestamp(), convo.getParticipants(), convo.getUnread(), convo.getType(), convo.getTitle(), convo.getConversationImage(), convo.getMuted());
        // This runs only after this(...) has completed, so every read of the dto has already
        // happened before the check.
        Intrinsics.checkNotNullParameter(convo, "dto");
    }

    public final String getId() {
        return this.id;
    }

    public final String getConversationImage() {
        return this.conversationImage;
    }

    public final String getLastMessage() {
        return this.lastMessage;
    }

    public final Long getLastMessageTimestamp() {
        return this.lastMessageTimestamp;
    }

    public final boolean isMuted() {
        return this.muted;
    }

    public final List<SmallUser> getParticipants() {
        return this.participants;
    }

    public final String getTitle() {
        return this.title;
    }

    public final PetVisibility getType() {
        return this.type;
    }

    public final String getTypeId() {
        return this.typeId;
    }

    public final boolean isUnread() {
        return this.unread;
    }
}
