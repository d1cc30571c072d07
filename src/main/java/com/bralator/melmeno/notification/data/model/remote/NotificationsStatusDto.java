/*
 * Holds four optional on/off flags, info, pet, social and chat, where null means the value was not
 * given, and carries them through Parcel and JSON. writeToParcel and NotificationsStatusDtoCreator
 * share a layout in info, pet, social, chat order, and both sides must keep that order.
 */
package com.bralator.melmeno.notification.data.model.remote;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@Keep
@JsonClass(generateAdapter = true)
public final class NotificationsStatusDto implements Parcelable {
    public static final Parcelable.Creator<NotificationsStatusDto> CREATOR = new NotificationsStatusDtoCreator();

    /**
     * Each flag is a boxed Boolean, which allows three states: true, false, and null for unset.
     */
    private final Boolean info;

    private final Boolean pet;

    private final Boolean social;

    private final Boolean chat;

    public NotificationsStatusDto(Boolean info, Boolean pet, Boolean social, Boolean chat) {
        this.info = info;
        this.pet = pet;
        this.social = social;
        this.chat = chat;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final Boolean getChat() {
        return this.chat;
    }

    public final Boolean getInfo() {
        return this.info;
    }

    public final Boolean getPet() {
        return this.pet;
    }

    public final Boolean getSocial() {
        return this.social;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Each value is preceded by a 0/1 marker telling whether it is present.
        if (this.info == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(this.info ? 1 : 0);
        }
        if (this.pet == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(this.pet ? 1 : 0);
        }
        if (this.social == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(this.social ? 1 : 0);
        }
        // chat is written last, so its null branch can return early. The other path writes the
        // same 1-then-value pair as the flags above.
        if (this.chat == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        int chatFlag = 1;
        if (!this.chat) {
            chatFlag = 0;
        }
        parcel.writeInt(chatFlag);
    }

    public static final class NotificationsStatusDtoCreator implements Creator<NotificationsStatusDto> {
        @Override
        public final NotificationsStatusDto createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Each flag reads the marker int first and reads a second value int only when the
            // marker is nonzero. Left-to-right argument evaluation keeps the pairs in field order.
            // For example, the ints 1,0,0,1,1 decode to info=false, pet=null and social=true, and
            // chat is then read from the next int.
            return new NotificationsStatusDto(parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0));
        }

        @Override
        public final NotificationsStatusDto[] newArray(int size) {
            return new NotificationsStatusDto[size];
        }
    }
}
