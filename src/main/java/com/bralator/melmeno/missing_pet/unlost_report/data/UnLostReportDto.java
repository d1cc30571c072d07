/*
 * Carries a report record: an id, contact details, a location, a status, and an optional lost-post
 * id, pet and user. Moshi builds it from JSON through @JsonClass. It also moves between Android
 * components as a Parcelable, so writeToParcel and CREATOR must agree on field order.
 */
package com.bralator.melmeno.missing_pet.unlost_report.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import app.petstate.PetStatus;

import com.bralator.common.models.SmallPet;
import com.bralator.common.models.SmallUser;
import com.bralator.melmeno.social.dto.LocationDto;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
@Keep
public final class UnLostReportDto implements Parcelable {
    public static final Parcelable.Creator<UnLostReportDto> CREATOR = new Creator();
    private final ContactDto contact;
    private final String id;
    private final LocationDto location;
    private final String lostPostId;
    private final SmallPet pet;
    private final PetStatus status;
    private final SmallUser user;

    /**
     * id, contact, location and status must be non-null, and the null checks reject a null value.
     * lostPostId, pet and user may be null.
     */
    public UnLostReportDto(String id, ContactDto contact, LocationDto location, String lostPostId, SmallPet pet, SmallUser user, PetStatus status) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(contact, "contact");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(status, "status");
        this.id = id;
        this.contact = contact;
        this.location = location;
        this.lostPostId = lostPostId;
        this.pet = pet;
        this.user = user;
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final ContactDto getContact() {
        return this.contact;
    }

    public final String getId() {
        return this.id;
    }

    public final LocationDto getLocation() {
        return this.location;
    }

    public final String getLostPostId() {
        return this.lostPostId;
    }

    public final SmallPet getPet() {
        return this.pet;
    }

    public final PetStatus getStatus() {
        return this.status;
    }

    public final SmallUser getUser() {
        return this.user;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The parcel layout is id, contact fields, location fields, lostPostId, a flag and body
        // for pet, the same for user, and then status by name. This follows the constructor's
        // parameter order, not the order in which the fields are declared.
        parcel.writeString(this.id);
        this.contact.writeToParcel(parcel, flags);
        this.location.writeToParcel(parcel, flags);
        parcel.writeString(this.lostPostId);
        SmallPet smallPet = this.pet;
        // A flag of 0 marks a null pet with nothing after it, and 1 is followed by the pet's own
        // fields.
        if (smallPet == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            smallPet.writeToParcel(parcel, flags);
        }
        SmallUser smallUser = this.user;
        if (smallUser == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            smallUser.writeToParcel(parcel, flags);
        }
        // Storing the name rather than the ordinal ties the parcel to the enum constant names.
        parcel.writeString(this.status.name());
    }

    public static final class Creator implements Parcelable.Creator<UnLostReportDto> {
        @Override
        public final UnLostReportDto createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, which matches the write order. For example, a
            // null pet reads flag 0 and gives null, and the next int read is the user's flag.
            // PetStatus.valueOf throws IllegalArgumentException for an unknown name, and a null id
            // fails the constructor's check.
            return new UnLostReportDto(parcel.readString(), ContactDto.CREATOR.createFromParcel(parcel), LocationDto.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readInt() == 0 ? null : SmallPet.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : SmallUser.CREATOR.createFromParcel(parcel), PetStatus.valueOf(parcel.readString()));
        }

        @Override
        public final UnLostReportDto[] newArray(int i) {
            return new UnLostReportDto[i];
        }
    }
}
