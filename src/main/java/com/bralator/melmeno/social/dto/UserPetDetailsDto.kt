/*
 * Describes a pet by id, optional image and name, readable from JSON by Moshi and parcelled as
 * three strings. UserDetailsDto embeds these inline, so changing the field order here also changes
 * that class's parcel layout.
 */
package com.bralator.melmeno.social.dto

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class UserPetDetailsDto(
    val id: String,
    val imageUrl: String?,
    val name: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.id)
        out.writeString(this.imageUrl)
        out.writeString(this.name)
    }

    companion object CREATOR : Parcelable.Creator<UserPetDetailsDto> {

        @SuppressLint("ParcelClassLoader")
        override fun createFromParcel(parcel: Parcel): UserPetDetailsDto {
            // Reads id, imageUrl and name in the order they were written. The !! on id and name
            // throws if either slot held null.
            return UserPetDetailsDto(
                id = parcel.readString()!!,
                imageUrl = parcel.readString(),
                name = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UserPetDetailsDto?> {
            return arrayOfNulls(size)
        }
    }
}
