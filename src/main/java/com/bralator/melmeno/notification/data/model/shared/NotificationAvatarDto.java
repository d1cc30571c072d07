/*
 * Holds the avatar shown for a notification and passes it through Android Parcels: two optional
 * image URLs, an optional id and a required SubjectType. A Parcel carries no field names, so
 * writeToParcel and NotificationAvatarDtoCreator must handle the four members in the same order.
 */
package com.bralator.melmeno.notification.data.model.shared;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

import navigation.SubjectType;

@JsonClass(generateAdapter = true)
@Keep
public final class NotificationAvatarDto implements Parcelable {
    /**
     * Android looks up this CREATOR field by name when unparcelling.
     */
    public static final Parcelable.Creator<NotificationAvatarDto> CREATOR = new NotificationAvatarDtoCreator();
    private final String avatarUrl;
    private final String badgeUrl;
    private final String id;
    private final SubjectType type;

    public NotificationAvatarDto(String avatarUrl, String badgeUrl, String id, SubjectType type) {
        // Only type is checked; the three strings may be null, and Parcel writeString and
        // readString carry null through.
        Intrinsics.checkNotNullParameter(type, "type");
        this.avatarUrl = avatarUrl;
        this.badgeUrl = badgeUrl;
        this.id = id;
        this.type = type;
    }

    public final String getAvatarUrl() {
        return this.avatarUrl;
    }

    public final String getBadgeUrl() {
        return this.badgeUrl;
    }

    public final String getId() {
        return this.id;
    }

    public final SubjectType getType() {
        return this.type;
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.avatarUrl);
        out.writeString(this.badgeUrl);
        out.writeString(this.id);
        // The enum travels as its constant name, so renaming a constant means valueOf can no
        // longer read a name stored under the old one.
        out.writeString(this.type.name());
    }

    public static final class NotificationAvatarDtoCreator implements android.os.Parcelable.Creator<NotificationAvatarDto> {
        @Override // android.os.Parcelable.Creator
        public final NotificationAvatarDto createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates the arguments left to right, which matches the write order. valueOf
            // throws if the stored name is null or is not a current constant.
            return new NotificationAvatarDto(parcel.readString(), parcel.readString(), parcel.readString(), SubjectType.valueOf(parcel.readString()));
        }

        @Override // android.os.Parcelable.Creator
        public final NotificationAvatarDto[] newArray(int size) {
            return new NotificationAvatarDto[size];
        }
    }
}
