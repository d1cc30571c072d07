/*
 * Holds one contact's invite state and writes it to an Android Parcel and reads it back in one
 * fixed field order. The nullable list and Boolean are each preceded by a 0/1 presence flag, and
 * each user entry uses ContactUserInfoDto's own parcel code.
 */
package com.bralator.melmeno.invites.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.util.ArrayList

@Keep
@JsonClass(generateAdapter = true)
data class MelmenoContactDto(
    val contact: String?,
    val status: InviteStatus,
    val users: List<ContactUserInfoDto>?,
    val inviteId: String?,
    val canEdit: Boolean?
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(contact)
        out.writeString(status.name)
        // A flag of 0 means null. A flag of 1 is followed by the count and then each user, so two
        // users write 1, 2, user, user.
        if (users == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(users.size)
            users.forEach { it.writeToParcel(out, flags) }
        }
        out.writeString(inviteId)
        // A present canEdit takes two ints, flag 1 then the value, so false writes 1, 0.
        if (canEdit == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (canEdit) 1 else 0)
        }
    }

    class MelmenoContactCreator: Parcelable.Creator<MelmenoContactDto> {
        override fun createFromParcel(parcel: Parcel): MelmenoContactDto {
            // Reads must follow writeToParcel's order exactly. status is rebuilt from its enum
            // name, so a name that is not in InviteStatus makes valueOf throw.
            return MelmenoContactDto(
                parcel.readString(),
                InviteStatus.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readInt().let { count -> ArrayList<ContactUserInfoDto>(count).apply { (0 until count).forEach { _ -> add(ContactUserInfoDto.CREATOR.createFromParcel(parcel)) } } },
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MelmenoContactDto?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MelmenoContactDto> = MelmenoContactCreator()
    }
}
