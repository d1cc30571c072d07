/*
 * Holds the post part of a social push: post id, owner id and name, and an optional picture URL.
 * It is a Moshi JSON type and a Parcelable, and its fields go into the Parcel of
 * SocialPushContentDto after a presence flag.
 */
package com.bralator.melmeno.notification.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SocialPushPostDetailsDto(
    val id: String,
    val ownerId: String,
    val ownerName: String,
    val pictureUrl: String?
) : Parcelable
{
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int)
    {
        out.writeString(id)
        out.writeString(ownerId)
        out.writeString(ownerName)
        // Parcel.writeString accepts null, so a missing picture is stored as a null string.
        out.writeString(pictureUrl)
    }

    companion object CREATOR : Parcelable.Creator<SocialPushPostDetailsDto>
    {
        /**
         * The three ids are read in write order and use !!, so a stored null throws; pictureUrl
         * alone may come back null.
         */
        override fun createFromParcel(parcel: Parcel) = SocialPushPostDetailsDto(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<SocialPushPostDetailsDto>(size)
    }
}
