/*
 * Represents one day of location history with its start time and an optional lost marker,
 * serializable by Moshi and through a Parcel; writeToParcel and the secondary constructor must
 * keep the same field order and encoding.
 */
package com.bralator.melmeno.location_history.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class LocationHistoryDayDto(
    val id: String,
    val startDayUtc: Long,
    var lostThisDay: Boolean? = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeLong(startDayUtc)
        // Presence flag, followed by the value when present
        val lost = lostThisDay
        if (lost == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (lost) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationHistoryDayDto> {
        override fun createFromParcel(parcel: Parcel): LocationHistoryDayDto {
            return LocationHistoryDayDto(parcel)
        }

        override fun newArray(size: Int): Array<LocationHistoryDayDto?> {
            return arrayOfNulls(size)
        }
    }
}
