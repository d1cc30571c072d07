/*
 * Carries one row of location history details through an Android Parcel, including an optional
 * nearby user, a map position and selection state; unlike its neighbours here it has no Moshi
 * adapter annotation. writeToParcel and the secondary constructor walk the ten fields in the same
 * order, nesting DetectedByUserDto inline behind a presence flag.
 */
package com.bralator.melmeno.location_history.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.mapbox.mapboxsdk.geometry.LatLng
import app.navigation.SectionType

@Keep
data class LocationHistoryDetailsListDto(
    val petPhoto: String = "",
    val address: String = "",
    val time: String = "",
    val nearBy: DetectedByUserDto? = null,
    val type: SectionType,
    var selected: Boolean = false,
    var latLng: LatLng = LatLng(0.0, 0.0),
    val lost: Boolean? = false,
    val reportId: String? = null,
    val locationType: String = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { if (it == 0) null else DetectedByUserDto.CREATOR.createFromParcel(parcel) },
        SectionType.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        parcel.readParcelable<LatLng?>(LocationHistoryDetailsListDto::class.java.classLoader)!!,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(petPhoto)
        parcel.writeString(address)
        parcel.writeString(time)
        // Writes 1 only when nearBy exists, and the nested write on the next line is skipped for
        // null, which keeps the stream aligned with the reader.
        parcel.writeInt(nearBy?.let { 1 } ?: 0)
        nearBy?.writeToParcel(parcel, flags)
        parcel.writeString(type.name)
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeParcelable(latLng, flags)
        // Presence flag, followed by the value when present
        val lostValue = lost
        if (lostValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (lostValue) 1 else 0)
        }
        parcel.writeString(reportId)
        parcel.writeString(locationType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationHistoryDetailsListDto> {
        override fun createFromParcel(parcel: Parcel): LocationHistoryDetailsListDto {
            return LocationHistoryDetailsListDto(parcel)
        }

        override fun newArray(size: Int): Array<LocationHistoryDetailsListDto?> {
            return arrayOfNulls(size)
        }
    }
}
