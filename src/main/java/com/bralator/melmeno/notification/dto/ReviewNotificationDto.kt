/*
 * Holds the ids of a review notification, which a generated Moshi adapter builds from JSON and
 * Android passes between components as a Parcelable. writeToParcel writes the two strings in the
 * same order that createFromParcel reads them back.
 */
package com.bralator.melmeno.notification.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ReviewNotificationDto(
    val id: String,
    val userId: String
) : Parcelable
{
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int)
    {
        out.writeString(id)
        out.writeString(userId)
    }

    companion object CREATOR : Parcelable.Creator<ReviewNotificationDto>
    {
        /**
         * Each !! throws a NullPointerException if a null string was stored, so both ids must be
         * non-null when written.
         */
        override fun createFromParcel(parcel: Parcel) = ReviewNotificationDto(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<ReviewNotificationDto>(size)
    }
}
