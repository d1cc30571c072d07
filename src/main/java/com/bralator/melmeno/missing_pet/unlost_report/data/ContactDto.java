/*
 * Holds an email and phone contact pair, either of which may be null. It is read from JSON through
 * its generated Moshi adapter and passed between Android components as a Parcelable.
 */
package com.bralator.melmeno.missing_pet.unlost_report.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
@Keep
public final class ContactDto implements Parcelable {
    /**
     * Parcelable looks up this static CREATOR field to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<ContactDto> CREATOR = new Creator();
    private final String email;
    private final String phone;

    public ContactDto(String email, String phone) {
        this.email = email;
        this.phone = phone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getPhone() {
        return this.phone;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Writes email then phone, and createFromParcel reads them back in that same order;
        // writeString accepts null.
        parcel.writeString(this.email);
        parcel.writeString(this.phone);
    }

    public static final class Creator implements Parcelable.Creator<ContactDto> {
        @Override
        public final ContactDto createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the first readString fills email and the
            // second fills phone.
            return new ContactDto(parcel.readString(), parcel.readString());
        }

        @Override
        public final ContactDto[] newArray(int i) {
            // The slots of the new array start as null.
            return new ContactDto[i];
        }
    }
}
