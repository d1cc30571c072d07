/*
 * Carries the name, e-mail, image id and Apple id gathered to confirm an Apple sign-in, and moves
 * between Android components as a Parcelable and through Moshi as JSON. The Apple id is set only
 * at construction and must be non-null. The other three fields may be null and can change through
 * setters. writeToParcel and Creator.createFromParcel must use the same field order.
 */
package com.bralator.melmeno.login_register.confirm_external_services_data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@Keep
@JsonClass(generateAdapter = true)
public final class ConfirmAppleDataDto implements Parcelable {
    private String email;
    private String imageId;
    private String name;

    /**
     * Final with no setter, so the id given at construction stays for the life of the object.
     */
    private final String appleId;

    public static final Parcelable.Creator<ConfirmAppleDataDto> CREATOR = new Creator();

    @Override
    public int describeContents() { return 0; }

    public ConfirmAppleDataDto(String name, String email, String appleId, String imageId) {
        // A null Apple id fails here, and so does a parcel whose third string is null.
        Intrinsics.checkNotNullParameter(appleId, "appleId");
        this.name = name;
        this.email = email;
        this.appleId = appleId;
        this.imageId = imageId;
    }

    public final String getEmail() { return this.email; }
    public final String getImageId() { return this.imageId; }
    public final String getName() { return this.name; }
    public final String getAppleId() { return this.appleId; }

    public final void setEmail(String email) { this.email = email; }
    public final void setImageId(String imageId) { this.imageId = imageId; }
    public final void setName(String name) { this.name = name; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "out");
        // Written in constructor-argument order (name, email, appleId, imageId), so
        // createFromParcel can pass its four reads straight into the constructor; reordering
        // either side would swap fields.
        dest.writeString(this.name);
        dest.writeString(this.email);
        dest.writeString(this.appleId);
        dest.writeString(this.imageId);
    }

    public static final class Creator implements Parcelable.Creator<ConfirmAppleDataDto> {
        @Override
        public final ConfirmAppleDataDto createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new ConfirmAppleDataDto(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }
        @Override
        public final ConfirmAppleDataDto[] newArray(int size) { return new ConfirmAppleDataDto[size]; }
    }
}
