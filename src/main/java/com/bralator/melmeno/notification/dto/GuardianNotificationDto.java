/*
 * Holds one guardian invite notification and lets Android pass it between components as a
 * Parcelable, while the @JsonClass annotation asks Moshi for a generated JSON adapter. Every field
 * except dismissed is final and set once in the constructor, so setDismissed is the only change
 * made in place. writeToParcel and ParcelCreator.createFromParcel work as a pair: a Parcel carries
 * no field names, so both must handle the same fields in the same order.
 */
package com.bralator.melmeno.notification.dto;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.bralator.melmeno.invites.dto.InviteStatus;
import com.squareup.moshi.JsonClass;

@Keep
@JsonClass(generateAdapter = true)
public final class GuardianNotificationDto implements Parcelable {

    /**
     * The only mutable field, changed through setDismissed after construction.
     */
    private boolean dismissed;
    /**
     * The JSON adapter requires id, relation and status; inviteId, invitedUser, petInfo and
     * petOwner may be null.
     */
    private final String id;
    private final String inviteId;
    private final PushUserDetailsDto invitedUser;
    private final PushPetDetailsDto petInfo;
    private final PushUserDetailsDto petOwner;
    private final GuardianNotificationRelation relation;
    private final InviteStatus status;
    private final long ts;

    public GuardianNotificationDto(final boolean dismissed,
                                   final String id,
                                   final String inviteId,
                                   final PushUserDetailsDto invitedUser,
                                   final PushPetDetailsDto petInfo,
                                   final PushUserDetailsDto petOwner,
                                   final GuardianNotificationRelation relation,
                                   final InviteStatus status,
                                   final long ts) {

        this.dismissed = dismissed;
        this.id = id;
        this.inviteId = inviteId;
        this.invitedUser = invitedUser;
        this.petInfo = petInfo;
        this.petOwner = petOwner;
        this.relation = relation;
        this.status = status;
        this.ts = ts;
    }

    public final boolean getDismissed() {
        return this.dismissed;
    }

    public final void setDismissed(final boolean value) {
        this.dismissed = value;
    }

    public final String getId() {
        return this.id;
    }

    public final String getInviteId() {
        return this.inviteId;
    }

    public final PushUserDetailsDto getInvitedUser() {
        return this.invitedUser;
    }

    public final PushPetDetailsDto getPetInfo() {
        return this.petInfo;
    }

    public final PushUserDetailsDto getPetOwner() {
        return this.petOwner;
    }

    public final GuardianNotificationRelation getRelation() {
        return this.relation;
    }

    public final InviteStatus getStatus() {
        return this.status;
    }

    public final long getTs() {
        return this.ts;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        // The boolean is written as an int, 1 for true and 0 for false; the reader treats any
        // nonzero int as true.
        out.writeInt(this.dismissed ? 1 : 0);
        out.writeString(this.id);
        out.writeString(this.inviteId);

        // Each nullable nested object is preceded by a presence int. 0 means null and nothing
        // follows; 1 means the object's own fields follow. For example, with petInfo null the
        // stream holds a single 0, and the next int read is the petOwner flag.
        if (this.invitedUser == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.invitedUser.writeToParcel(out, flags);
        }

        if (this.petInfo == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.petInfo.writeToParcel(out, flags);
        }

        if (this.petOwner == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.petOwner.writeToParcel(out, flags);
        }

        // Both enums are written as their constant names, so relation and status must be non-null
        // when this runs, because name() is called on them.
        out.writeString(this.relation.name());
        out.writeString(this.status.name());
        out.writeLong(this.ts);
    }

    public static final class ParcelCreator implements Parcelable.Creator<GuardianNotificationDto> {

        @Override
        public final GuardianNotificationDto createFromParcel(final Parcel parcel) {
            // Reads mirror writeToParcel field by field. Any change in order or count on one side
            // shifts every later read on the other.
            final boolean dismissedParcel = parcel.readInt() != 0;
            final String idParcel = parcel.readString();
            final String inviteIdParcel = parcel.readString();
            // A 0 flag yields null and reads nothing more. Otherwise the nested CREATOR reads that
            // object's fields from the current position.
            final PushUserDetailsDto invitedUserParcel = parcel.readInt() == 0
                    ? null
                    : PushUserDetailsDto.CREATOR.createFromParcel(parcel);
            final PushPetDetailsDto petInfoParcel = parcel.readInt() == 0
                    ? null
                    : PushPetDetailsDto.CREATOR.createFromParcel(parcel);
            // The condition is the reverse of the two above, but the result is the same: a nonzero
            // flag reads the object and 0 gives null.
            final PushUserDetailsDto petOwnerParcel = parcel.readInt() != 0
                    ? PushUserDetailsDto.CREATOR.createFromParcel(parcel)
                    : null;
            // valueOf throws IllegalArgumentException if the name matches no constant, and
            // NullPointerException if readString returned null.
            final GuardianNotificationRelation relationParcel = GuardianNotificationRelation.valueOf(parcel.readString());
            final InviteStatus statusParcel = InviteStatus.valueOf(parcel.readString());
            final long tsParcel = parcel.readLong();

            return new GuardianNotificationDto(
                    dismissedParcel,
                    idParcel,
                    inviteIdParcel,
                    invitedUserParcel,
                    petInfoParcel,
                    petOwnerParcel,
                    relationParcel,
                    statusParcel,
                    tsParcel
            );
        }

        @Override
        public final GuardianNotificationDto[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Creator contract requires.
            return new GuardianNotificationDto[size];
        }
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<GuardianNotificationDto> CREATOR = new ParcelCreator();
}
