/*
 * Carries an invite's id, a pet's id and name, and a user name as an immutable value that Moshi
 * can map from JSON and that Android can pass inside a Parcel. The four strings go into the Parcel
 * in a fixed order, and the creator must read them back in the same order because no field names
 * are stored.
 */
package com.bralator.melmeno.notification.data.model.shared;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.squareup.moshi.JsonClass;

@Keep
@JsonClass(generateAdapter = true)
public final class InviteDetailsDto implements Parcelable {

    /**
     * Android looks up this field by name when it recreates instances from a Parcel.
     */
    public static final Parcelable.Creator<InviteDetailsDto> CREATOR = new InviteDetailsCreator();

    private final String inviteId;

    private final String petId;

    private final String petName;

    private final String userName;

    public InviteDetailsDto(String inviteId, String petId, String petName, String userName) {
        this.inviteId = inviteId;
        this.petId = petId;
        this.petName = petName;
        this.userName = userName;
    }

    @Override
    public int describeContents() {
        // Nothing here holds file descriptors, so no content flags are reported.
        return 0;
    }

    public final String getInviteId() {
        return this.inviteId;
    }

    public final String getPetId() {
        return this.petId;
    }

    public final String getPetName() {
        return this.petName;
    }

    public final String getUserName() {
        return this.userName;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.inviteId);
        out.writeString(this.petId);
        out.writeString(this.petName);
        out.writeString(this.userName);
    }

    public static final class InviteDetailsCreator implements Parcelable.Creator<InviteDetailsDto> {

        @Override
        public final InviteDetailsDto createFromParcel(Parcel parcel) {
            // Left-to-right argument evaluation maps the four reads onto inviteId, petId, petName
            // and userName, matching the order in writeToParcel.
            return new InviteDetailsDto(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final InviteDetailsDto[] newArray(int size) {
            return new InviteDetailsDto[size];
        }
    }
}
