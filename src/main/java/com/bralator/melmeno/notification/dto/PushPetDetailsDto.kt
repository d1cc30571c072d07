/*
 * Holds a pet's id, image address and name, read from JSON by a Moshi-generated adapter and sent
 * between Android components as a Parcelable whose three strings are written and read in the same
 * order.
 */
package com.bralator.melmeno.notification.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PushPetDetailsDto(
    val id: String,
    val imageUrl: String?,
    val name: String?
) : Parcelable {

    /**
     * id is non-null, so a null first string makes the !! throw NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(imageUrl)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PushPetDetailsDto> {
        override fun createFromParcel(parcel: Parcel): PushPetDetailsDto {
            return PushPetDetailsDto(parcel)
        }

        override fun newArray(size: Int): Array<PushPetDetailsDto?> {
            return arrayOfNulls(size)
        }
    }
}
