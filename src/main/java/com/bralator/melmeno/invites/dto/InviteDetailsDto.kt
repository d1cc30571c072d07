/*
 * Holds an invite's full details: the contact, both users, the pet, its status and its relation.
 * The data comes from JSON via Moshi and is carried through a Parcel. Each nullable nested object
 * is written after a 1/0 presence flag, so the reader knows whether to call that type's CREATOR.
 * relation is the only mutable field.
 */
package com.bralator.melmeno.invites.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.bralator.common.models.SmallUser
import com.bralator.melmeno.social.dto.UserDetailsDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class InviteDetailsDto(
    val contact: String?,
    val contactName: String?,
    val id: String,
    val invitedUser: UserDetailsDto?,
    val invitingUser: SmallUser?,
    val pet: PetDetailsDto?,
    val status: InviteStatus,
    var relation: InvitePetRelation,
    val canEdit: Boolean
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(contact)
        writeString(contactName)
        writeString(id)
        // also returns the non-null user, so the elvis branch runs only when invitedUser is null
        // and writes just the 0 flag.
        invitedUser?.also {
            writeInt(1)
            it.writeToParcel(this, flags)
        } ?: writeInt(0)
        invitingUser?.also {
            writeInt(1)
            it.writeToParcel(this, flags)
        } ?: writeInt(0)
        pet?.also {
            writeInt(1)
            it.writeToParcel(this, flags)
        } ?: writeInt(0)
        writeString(status.name)
        writeString(relation.name)
        writeInt(if (canEdit) 1 else 0)
    }

    class Creator : Parcelable.Creator<InviteDetailsDto> {
        override fun createFromParcel(parcel: Parcel): InviteDetailsDto = with(parcel) {
            InviteDetailsDto(
                readString(),
                readString(),
                readString()!!,
                if (readInt() != 0) {
                    UserDetailsDto.CREATOR.createFromParcel(this)
                } else null,
                if (readInt() != 0) {
                    SmallUser.CREATOR.createFromParcel(this)
                } else null,
                if (readInt() != 0) {
                    PetDetailsDto.CREATOR.createFromParcel(this)
                } else null,
                InviteStatus.valueOf(readString()!!),
                InvitePetRelation.valueOf(readString()!!),
                readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<InviteDetailsDto?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InviteDetailsDto> = Creator()
    }
}
