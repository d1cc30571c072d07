/*
 * Single chat message, built from explicit values or from a MessageDto plus the id of the
 * conversation it belongs to. The dto path also takes the author's image URL and user id from the
 * dto's user. Every field is final except read, which setRead changes in place.
 */
package app.serialization;

import com.bralator.common.models.SmallUser;
import com.bralator.melmeno.direct_messaging.domain.model.MessageDto;

import kotlin.jvm.internal.Intrinsics;

public final class MessageModel {
    private final String id;
    private final String conversationId;
    private final SmallUser user;
    private final String message;
    private final String imageUrl;
    private final String linkUrl;
    private final long timestamp;
    /**
     * This is the only mutable field, so every holder of the same instance sees a setRead change.
     */
    private boolean read;
    private final String userImageUrl;
    private final String authorUserId;

    public MessageModel(String id, String conversationId, SmallUser user, String message, String imageUrl, String linkUrl, long timestamp, boolean read, String userImageUrl, String authorUserId) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(authorUserId, "authorUserId");
        this.id = id;
        this.conversationId = conversationId;
        this.user = user;
        this.message = message;
        this.imageUrl = imageUrl;
        this.linkUrl = linkUrl;
        this.timestamp = timestamp;
        this.read = read;
        this.userImageUrl = userImageUrl;
        this.authorUserId = authorUserId;
    }

    public MessageModel(MessageDto message, String conversationId) {
        // Arguments are evaluated left to right, so a null dto user passes getUser() but throws at
        // getUser().getImageUrl(), before the main constructor's null check on user. A user whose
        // id is null gets authorUserId "", so this path never hands a null author id to the
        // checks.
        this(message.getId(), conversationId, message.getUser(), message.getMessage(), message.getImageUrl(), message.getLinkUrl(), message.getTs(), message.getRead(), message.getUser().getImageUrl(), message.getUser().getId() == null ? "" : message.getUser().getId());
        // These checks run after this(...), so a null dto has already failed on message.getId().
        Intrinsics.checkNotNullParameter(message, "dto");
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
    }

    public final String getUserImageUrl() {
        return this.userImageUrl;
    }

    public final String getAuthorUserId() {
        return this.authorUserId;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getConversationId() {
        return this.conversationId;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getId() {
        return this.id;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getLinkUrl() {
        return this.linkUrl;
    }

    public final boolean isRead() {
        return this.read;
    }

    public final SmallUser getUser() {
        return this.user;
    }

    public final void setRead(boolean read) {
        this.read = read;
    }
}
