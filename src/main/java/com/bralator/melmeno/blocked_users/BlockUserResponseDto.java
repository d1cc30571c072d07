/*
 * Holds the answer to a block-user request, a blocked flag and a user id, as an immutable value.
 * Moshi builds it from JSON through the generated adapter. Android can pass it between components
 * as a Parcelable, and the nested Creator rebuilds it from a Parcel.
 */
package com.bralator.melmeno.blocked_users;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
@Keep
public final class BlockUserResponseDto implements Parcelable {
    /**
     * Android looks up this static field by name when it rebuilds an instance from a Parcel.
     */
    public static final Parcelable.Creator<BlockUserResponseDto> CREATOR = new Creator();
    private final boolean userBlocked;
    private final String userId;

    /**
     * A null userId makes the Kotlin check throw a NullPointerException, and this also covers
     * createFromParcel when the parcel holds a null string.
     */
    public BlockUserResponseDto(boolean userBlocked, String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.userBlocked = userBlocked;
        this.userId = userId;
    }

    public final boolean getUserBlocked() {
        return this.userBlocked;
    }

    public final String getUserId() {
        return this.userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The flag is written as an int, 1 for true and 0 for false. createFromParcel reads it
        // back first and treats any non-zero value as true.
        out.writeInt(this.userBlocked ? 1 : 0);
        out.writeString(this.userId);
    }

    public static final class Creator implements Parcelable.Creator<BlockUserResponseDto> {
        @Override
        public final BlockUserResponseDto createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new BlockUserResponseDto(parcel.readInt() != 0, parcel.readString());
        }

        @Override
        public final BlockUserResponseDto[] newArray(int size) {
            return new BlockUserResponseDto[size];
        }
    }
}
