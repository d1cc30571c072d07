/*
 * Holds one stored notification as an immutable value: id, timestamp, type, dismissed flag, title,
 * body, action, avatar, thumbnail and two button texts. The constructor throws through Intrinsics
 * if id, type, body or avatar is null; title, action, thumbnail and both button texts may be null.
 * Only getters follow, so an instance never changes after construction, and NotificationDaoImpl
 * both writes these values to columns and builds new instances from rows.
 */
package app.notification.data;

import com.bralator.melmeno.notification.data.model.shared.NotificationActionDto;
import com.bralator.melmeno.notification.data.model.shared.NotificationAvatarDto;
import com.bralator.melmeno.notification.dto.UserNotificationType;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationEntity {

    private final String id;

    private final long timestamp;

    private final UserNotificationType type;

    /**
     * In the notifications table this flag is stored as 1 or 0.
     */
    private final boolean dismissed;

    private final String body;

    private final String title;

    private final NotificationAvatarDto avatar;

    private final NotificationActionDto action;

    private final String thumbnail;

    private final String primaryButtonText;

    private final String secondaryButtonText;

    /**
     * Parameter order puts title before body and action before avatar, unlike the field order.
     * Callers must follow this order, as getNotifications does.
     */
    public NotificationEntity(String id, long timestamp, UserNotificationType type, boolean dismissed, String title, String body, NotificationActionDto action, NotificationAvatarDto avatar, String thumbnail, String primaryButtonText, String secondaryButtonText) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(body, "body");
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        this.id = id;
        this.timestamp = timestamp;
        this.type = type;
        this.dismissed = dismissed;
        this.title = title;
        this.body = body;
        this.action = action;
        this.avatar = avatar;
        this.thumbnail = thumbnail;
        this.primaryButtonText = primaryButtonText;
        this.secondaryButtonText = secondaryButtonText;
    }

    public final NotificationAvatarDto getAvatar() {
        return this.avatar;
    }

    public final String getBody() {
        return this.body;
    }

    public final String getPrimaryButtonText() {
        return this.primaryButtonText;
    }

    public final String getSecondaryButtonText() {
        return this.secondaryButtonText;
    }

    public final boolean isDismissed() {
        return this.dismissed;
    }

    public final String getId() {
        return this.id;
    }

    public final NotificationActionDto getAction() {
        return this.action;
    }

    public final String getThumbnail() {
        return this.thumbnail;
    }

    public final String getTitle() {
        return this.title;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final UserNotificationType getType() {
        return this.type;
    }
}
