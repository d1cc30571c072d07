/*
 * Holds one info notification that Moshi can parse through a generated adapter and that can be
 * passed between Android components as a Parcel. writeToParcel and createFromParcel share a single
 * field order, so any field that is added or moved must change in both.
 */
package com.bralator.melmeno.notification.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class InfoNotificationDto(
    var dismissed: Boolean,
    val id: String?,
    val message: String?,
    val subtype: InfoNotificationSubtype,
    val params: Any?,
    val ts: Long
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The Boolean is written as 1 or 0, and on read any nonzero value counts as dismissed.
        out.writeInt((if(dismissed) 1 else 0))
        out.writeString(id)
        out.writeString(message)
        // The enum is written by its name, and valueOf throws on read if that name is missing from
        // the reading enum.
        out.writeString(subtype.name)
        // writeValue tags params with its runtime type and throws for types that Parcel cannot
        // write.
        out.writeValue(params)
        out.writeLong(ts)
    }

    companion object CREATOR : Parcelable.Creator<InfoNotificationDto> {
        override fun createFromParcel(parcel: Parcel): InfoNotificationDto {
            return InfoNotificationDto(
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                InfoNotificationSubtype.valueOf(parcel.readString()!!),
                parcel.readValue(InfoNotificationDto::class.java.classLoader),
                parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<InfoNotificationDto?> {
            return arrayOfNulls(size)
        }
    }
}
