/*
 * Holds a user's id, image and badge addresses and name, decoded by a Moshi-generated adapter and
 * parcelled as four strings in declaration order.
 */
package com.bralator.melmeno.notification.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PushUserDetailsDto(
    val id: String,
    val imageUrl: String?,
    val badgeUrl: String?,
    val name: String
) : Parcelable {
    /**
     * id and name are non-null, so the !! on the first and fourth strings throws
     * NullPointerException if either was written as null; the nullable middle pair pass through
     * unchanged.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(imageUrl)
        parcel.writeString(badgeUrl)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PushUserDetailsDto> {
        override fun createFromParcel(parcel: Parcel): PushUserDetailsDto {
            return PushUserDetailsDto(parcel)
        }

        override fun newArray(size: Int): Array<PushUserDetailsDto?> {
            return arrayOfNulls(size)
        }
    }
}
