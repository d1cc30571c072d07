/*
 * Describes an invite to create for a contact, parsed by a Moshi-generated adapter and passed
 * through a Parcel. Fields are written and read back in the same order. countryCode defaults to
 * null when it is absent from the JSON.
 */
package com.bralator.melmeno.invites.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CreateInviteDto(
    val petId: String?,
    val contact: String,
    val countryCode: String? = null,
    val name: String?,
    val relation: InvitePetRelation,
    val force: Boolean
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(petId)
        parcel.writeString(contact)
        parcel.writeString(countryCode)
        parcel.writeString(name)
        // The relation is stored by its enum name. On read, valueOf throws for an unknown name.
        parcel.writeString(relation.name)
        parcel.writeInt(if (force) 1 else 0)
    }

    class Creator : Parcelable.Creator<CreateInviteDto> {
        override fun createFromParcel(parcel: Parcel): CreateInviteDto = with(parcel) {
            CreateInviteDto(
                readString(),
                readString()!!,
                readString(),
                readString(),
                InvitePetRelation.valueOf(readString()!!),
                readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CreateInviteDto?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateInviteDto> = Creator()
    }
}
