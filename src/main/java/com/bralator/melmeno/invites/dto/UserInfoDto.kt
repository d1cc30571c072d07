/*
 * Holds a user's flags, identity, contact data and pets, and writes them to an Android Parcel and
 * reads them back in one fixed field order. Booleans travel as ints, 1 for true and 0 for false,
 * and each pet uses UserPetInfoDto's own parcel code.
 */
package com.bralator.melmeno.invites.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.util.ArrayList

@Keep
@JsonClass(generateAdapter = true)
data class UserInfoDto(
    val following: Boolean,
    val guardian: Boolean,
    val id: String,
    val imageUrl: String?,
    val name: String,
    val pets: List<UserPetInfoDto>,
    val phone: String?,
    val superscout: Boolean
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (following) 1 else 0)
        out.writeInt(if (guardian) 1 else 0)
        out.writeString(id)
        out.writeString(imageUrl)
        out.writeString(name)
        // pets is non-null, so there is no presence flag: the count comes first, for example 3 and
        // then three pet records.
        out.writeInt(pets.size)
        pets.forEach { it.writeToParcel(out, flags) }
        out.writeString(phone)
        out.writeInt(if (superscout) 1 else 0)
    }

    class UserInfoCreator: Parcelable.Creator<UserInfoDto> {
        /**
         * Reads follow writeToParcel's order. Any nonzero int reads as true, and id and name are
         * asserted non-null.
         */
        override fun createFromParcel(parcel: Parcel): UserInfoDto = UserInfoDto(
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readInt().let { count -> ArrayList<UserPetInfoDto>(count).apply { for (i in 0 until count) add(UserPetInfoDto.CREATOR.createFromParcel(parcel)) } },
            parcel.readString(),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<UserInfoDto?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfoDto> = UserInfoCreator()
    }
}
