/*
 * Holds the contact details and optional found location reported for a pet, identified by a
 * required petId, and lets Android pass it between components as a Parcel. writeToParcel and the
 * nested creator must use the same field order: email, then the location marker and location, then
 * petId, then phone. The order matters because a Parcel is read back strictly in sequence.
 */
package com.bralator.melmeno.notification.data.model.shared;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.bralator.melmeno.backend.dto.LocationDetailsDto;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
@Keep
public final class UnlostPetFoundDetailsDto implements Parcelable {
    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<UnlostPetFoundDetailsDto> CREATOR = new UnlostPetFoundDetailsCreator();

    private final String email;
    private final LocationDetailsDto foundLocation;
    private final String petId;
    private final String phone;

    /**
     * Only petId is checked for null; email, foundLocation and phone may be null.
     */
    public UnlostPetFoundDetailsDto(String email, LocationDetailsDto foundLocation, String petId, String phone) {
        Intrinsics.checkNotNullParameter(petId, "petId");
        this.email = email;
        this.foundLocation = foundLocation;
        this.petId = petId;
        this.phone = phone;
    }

    @Override
    public int describeContents() {
        // 0 means the parcelled content holds no special objects such as file descriptors.
        return 0;
    }



    public final String getEmail() {
        return this.email;
    }

    public final LocationDetailsDto getFoundLocation() {
        return this.foundLocation;
    }

    public final String getPetId() {
        return this.petId;
    }

    public final String getPhone() {
        return this.phone;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.email);
        // Presence marker for the optional location
        if (this.foundLocation == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.foundLocation.writeToParcel(out, flags);
        }
        out.writeString(this.petId);
        out.writeString(this.phone);
    }

    public static final class UnlostPetFoundDetailsCreator implements Parcelable.Creator<UnlostPetFoundDetailsDto> {
    @Override
    public final UnlostPetFoundDetailsDto createFromParcel(Parcel parcel) {
        String str;
        LocationDetailsDto locationDetailsDto;
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        String readString = parcel.readString();
        // A 0 means writeToParcel saw a null location, so no location data follows and the next
        // value in the parcel is petId.
        if (parcel.readInt() == 0) {
            str = readString;
            locationDetailsDto = null;
        } else {
            str = readString;
            locationDetailsDto = LocationDetailsDto.CREATOR.createFromParcel(parcel);
        }
        // Java evaluates arguments left to right, so the first readString yields petId and the
        // second phone, matching the write order; a null petId here makes the constructor throw.
        return new UnlostPetFoundDetailsDto(str, locationDetailsDto, parcel.readString(), parcel.readString());
    }

    @Override
    public final UnlostPetFoundDetailsDto[] newArray(int size) {
        return new UnlostPetFoundDetailsDto[size];
    }
}
}
