/*
 * Holds a push owner's id and name plus an optional image URL and phone number, readable from JSON
 * by Moshi and parceled as four strings in a fixed order.
 */
package com.bralator.melmeno.fcm.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PushOwnerInfoDto(
    val userId: String,
    val name: String,
    val imageUrl: String?,
    val phoneNumber: String?
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeString accepts null, so the nullable fields need no presence flag; the reader must
        // take the four strings back in this same order.
        out.writeString(userId)
        out.writeString(name)
        out.writeString(imageUrl)
        out.writeString(phoneNumber)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushOwnerInfoDto> = PushOwnerInfoDtoCreator()
    }

    class PushOwnerInfoDtoCreator : Parcelable.Creator<PushOwnerInfoDto> {
        /**
         * userId and name are asserted with !!, so a parcel holding null in either slot throws
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): PushOwnerInfoDto = PushOwnerInfoDto(
            userId = parcel.readString()!!,
            name = parcel.readString()!!,
            imageUrl = parcel.readString(),
            phoneNumber = parcel.readString()
        )

        override fun newArray(size: Int): Array<PushOwnerInfoDto?> = arrayOfNulls(size)
    }
}
