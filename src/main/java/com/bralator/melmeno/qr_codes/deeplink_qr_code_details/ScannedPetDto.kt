/*
 * Pet data is decoded from JSON by a Moshi-generated adapter, exposed through UserInfo, and
 * carried between Android components by the hand-written Parcelable code. The CREATOR companion
 * rebuilds it from a Parcel.
 */
package com.bralator.melmeno.qr_codes.deeplink_qr_code_details

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import user.UserInfo

@JsonClass(generateAdapter = true)
@Keep
data class ScannedPetDto(
    override val id: String?,

    override val name: String?,

    override val imageUrl: String?,

    val myPet: Boolean,

    val lostPostId: String?,
) : UserInfo, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(imageUrl)
        // myPet is stored as an int, 1 for true and 0 for false, and createFromParcel maps any
        // nonzero int back to true.
        out.writeInt(if (myPet) 1 else 0)
        out.writeString(lostPostId)
    }

    companion object CREATOR : Parcelable.Creator<ScannedPetDto> {
        override fun createFromParcel(parcel: Parcel): ScannedPetDto {
            // Reads must keep writeToParcel's order (id, name, imageUrl, myPet, lostPostId), or
            // every later field is read from the wrong slot.
            return ScannedPetDto(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ScannedPetDto?> {
            return arrayOfNulls(size)
        }
    }
}
