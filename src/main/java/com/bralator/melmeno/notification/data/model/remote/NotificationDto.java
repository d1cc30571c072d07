/*
 * Holds one notification, either built from JSON or copied from a stored NotificationEntity, and
 * carries it between Android components as a Parcelable. writeToParcel writes the fields in a
 * fixed layout, and NotificationDtoCreator reads them back in that same order, so the two must
 * change together. Every field is fixed at construction except dismissed, which setDismissed can
 * flip later.
 */
package com.bralator.melmeno.notification.data.model.remote;

import app.notification.data.NotificationEntity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.bralator.melmeno.notification.data.model.shared.NotificationActionDto;
import com.bralator.melmeno.notification.data.model.shared.NotificationAvatarDto;
import com.bralator.melmeno.notification.dto.UserNotificationType;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@Keep
@JsonClass(generateAdapter = true)
public final class NotificationDto implements Parcelable {
    public static final Parcelable.Creator<NotificationDto> CREATOR = new NotificationDtoCreator();

    private final String id;

    private final UserNotificationType type;

    private final long ts;

    /**
     * This is the only non-final field, so a shared instance can change its dismissed state after
     * it was built or parcelled.
     */
    private boolean dismissed;

    private final String title;

    private final String body;

    private final NotificationActionDto onPressAction;

    private final NotificationAvatarDto avatar;

    private final String thumbnail;

    private final String buttonText1;

    private final String buttonText2;

    /**
     * Only id, type, body and avatar are passed to Intrinsics.g. title, onPressAction, thumbnail and the
     * button texts may be null, and writeToParcel handles them that way.
     */
    public NotificationDto(String id, UserNotificationType type, long ts, boolean dismissed, String title, String body, NotificationActionDto onPressAction, NotificationAvatarDto avatar, String thumbnail, String buttonText1, String buttonText2) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(body, "body");
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        this.id = id;
        this.type = type;
        this.ts = ts;
        this.dismissed = dismissed;
        this.title = title;
        this.body = body;
        this.onPressAction = onPressAction;
        this.avatar = avatar;
        this.thumbnail = thumbnail;
        this.buttonText1 = buttonText1;
        this.buttonText2 = buttonText2;
    }

    /**
     * Copies the entity field by field in the main constructor's order. The entity's timestamp,
     * action and primary/secondary button texts become ts, onPressAction, buttonText1 and
     * buttonText2. A null id, type, body or avatar from the entity fails the null checks in the
     * main constructor.
     */
    public NotificationDto(NotificationEntity notificationEntity) {
        this(notificationEntity.getId(), notificationEntity.getType(), notificationEntity.getTimestamp(), notificationEntity.isDismissed(), notificationEntity.getTitle(), notificationEntity.getBody(), notificationEntity.getAction(), notificationEntity.getAvatar(), notificationEntity.getThumbnail(), notificationEntity.getPrimaryButtonText(), notificationEntity.getSecondaryButtonText());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final NotificationAvatarDto getAvatar() {
        return this.avatar;
    }

    public final String getBody() {
        return this.body;
    }

    public final String getButtonText1() {
        return this.buttonText1;
    }

    public final String getButtonText2() {
        return this.buttonText2;
    }

    public final boolean getDismissed() {
        return this.dismissed;
    }

    public final String getId() {
        return this.id;
    }

    public final NotificationActionDto getOnPressAction() {
        return this.onPressAction;
    }

    public final String getThumbnail() {
        return this.thumbnail;
    }

    public final String getTitle() {
        return this.title;
    }

    public final long getTs() {
        return this.ts;
    }

    public final UserNotificationType getType() {
        return this.type;
    }

    public final void setDismissed(boolean dismissed) {
        this.dismissed = dismissed;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.id);
        // The enum is written by its name, and createFromParcel rebuilds it with valueOf, which
        // throws if the name matches no UserNotificationType constant.
        parcel.writeString(this.type.name());
        parcel.writeLong(this.ts);
        // The boolean is sent as int 1 or 0 and decoded on read as readInt() != 0.
        parcel.writeInt(this.dismissed ? 1 : 0);
        // Parcel.writeString accepts null, so a null title, thumbnail or button text comes back as
        // null without any extra marker.
        parcel.writeString(this.title);
        parcel.writeString(this.body);
        // onPressAction may be null, so a presence int comes first: 0 for absent, or 1 followed by
        // the action's own parcel data. createFromParcel reads this int and calls
        // NotificationActionDto.CREATOR only when it is nonzero.
        NotificationActionDto notificationActionDto = this.onPressAction;
        if (notificationActionDto == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            notificationActionDto.writeToParcel(parcel, flags);
        }
        // The avatar is non-null because of the constructor check, so it is written directly with
        // no presence marker, and the reader always expects it.
        this.avatar.writeToParcel(parcel, flags);
        parcel.writeString(this.thumbnail);
        parcel.writeString(this.buttonText1);
        parcel.writeString(this.buttonText2);
    }

    public static final class NotificationDtoCreator implements Creator<NotificationDto> {
        @Override
        public final NotificationDto createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in exactly writeToParcel's order: id, type, ts, dismissed, title, body, action
            // marker and optional action, avatar, thumbnail, buttonText1, buttonText2. Java
            // evaluates constructor arguments left to right, and that keeps these reads in
            // sequence. Reordering either side alone misreads every later field.
            return new NotificationDto(parcel.readString(), UserNotificationType.valueOf(parcel.readString()), parcel.readLong(), parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : NotificationActionDto.CREATOR.createFromParcel(parcel), NotificationAvatarDto.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final NotificationDto[] newArray(int size) {
            return new NotificationDto[size];
        }
    }
}
