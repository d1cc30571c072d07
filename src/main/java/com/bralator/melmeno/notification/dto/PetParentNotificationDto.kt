/*
 * Holds one pet-parent notification: invite id, optional user and pet details, relation, invite
 * status, timestamp and subtype. Moshi parses it, and it can be passed between Android components
 * as a Parcel. writeToParcel and createFromParcel form one fixed field order, so changing a field
 * means changing both in step.
 */
package com.bralator.melmeno.notification.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.bralator.melmeno.invites.dto.InviteStatus
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PetParentNotificationDto(
    var dismissed: Boolean,
    val id: String,
    val inviteId: String?,
    val invitedUser: PushUserDetailsDto?,
    val petInfo: PushPetDetailsDto?,
    val petOwner: PushUserDetailsDto?,
    val relation: GuardianNotificationRelation,
    val status: InviteStatus,
    val ts: Long,
    val type: PetParentNotificationSubtype
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt((if(dismissed) 1 else 0))
        out.writeString(id)
        out.writeString(inviteId)
        // Each nullable nested object is preceded by a flag, 0 for null and 1 otherwise. With the
        // flag at 1, the nested type writes its own fields here, and its CREATOR reads them back
        // from this same position.
        if (invitedUser == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            invitedUser.writeToParcel(out, flags)
        }
        if (petInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            petInfo.writeToParcel(out, flags)
        }
        if (petOwner == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            petOwner.writeToParcel(out, flags)
        }
        // All three enums are written by their names. On read, valueOf throws if a name is not a
        // constant of the reading enum.
        out.writeString(relation.name)
        out.writeString(status.name)
        out.writeLong(ts)
        out.writeString(type.name)
    }

    companion object CREATOR : Parcelable.Creator<PetParentNotificationDto> {
        override fun createFromParcel(parcel: Parcel): PetParentNotificationDto {
            // The arguments are evaluated in order, so each read takes the next value written
            // above. The petOwner check is written as != 0 but tests the same 0/1 flag. The !! on
            // id holds because writeToParcel writes it as a non-null string.
            return PetParentNotificationDto(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString(),
                if(parcel.readInt() == 0) null else PushUserDetailsDto.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else PushPetDetailsDto.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() != 0) PushUserDetailsDto.CREATOR.createFromParcel(parcel) else null,
                GuardianNotificationRelation.valueOf(parcel.readString()!!),
                InviteStatus.valueOf(parcel.readString()!!),
                parcel.readLong(),
                PetParentNotificationSubtype.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<PetParentNotificationDto?> {
            return arrayOfNulls(size)
        }
    }
}
