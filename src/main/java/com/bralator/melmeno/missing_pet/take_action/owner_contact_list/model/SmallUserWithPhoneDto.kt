/*
 * A small user record with id, name, image URL and phone, all nullable, exposed through UserInfo
 * and serializable both by Moshi and as a Parcelable. The four strings are written and read in one
 * fixed order, and PetCaretakerUserDto embeds this record by calling writeToParcel and CREATOR
 * directly.
 */
package com.bralator.melmeno.missing_pet.take_action.owner_contact_list.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import user.UserInfo

@JsonClass(generateAdapter = true)
@Keep
data class SmallUserWithPhoneDto(
    override val id: String?,
    override val name: String?,
    override val imageUrl: String?,
    val phone: String?
) : UserInfo, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Order must match the four readString calls in createFromParcel; null fields pass through
        // because writeString accepts null.
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(imageUrl)
        dest.writeString(phone)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SmallUserWithPhoneDto> {
            override fun createFromParcel(parcel: Parcel): SmallUserWithPhoneDto {
                return SmallUserWithPhoneDto(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SmallUserWithPhoneDto?> = arrayOfNulls(size)
        }
    }
}
