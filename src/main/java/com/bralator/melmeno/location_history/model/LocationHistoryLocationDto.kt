/*
 * Pairs a day with its optional collection of located features and a count; Moshi reads it from
 * JSON, and it is carried through Parcels. The day and locations are written by their own parcel
 * code, so the creator must read the day, the presence flag, the locations and then the count, in
 * that order.
 */
package com.bralator.melmeno.location_history.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class LocationHistoryLocationDto(
    val day: LocationHistoryDayDto,
    val locations: LocationHistoryLocationsDto?,
    val locationsCount: Int,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        day.writeToParcel(parcel, flags)
        // The 1/0 flag lets the creator skip LocationHistoryLocationsDto.CREATOR when locations
        // was null. locationsCount is written separately and is not derived from the feature list
        // here.
        if (locations != null) {
            parcel.writeInt(1)
            locations.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(locationsCount)
    }

    class LocationHistoryLocationDtoCreator : Parcelable.Creator<LocationHistoryLocationDto> {
        override fun createFromParcel(parcel: Parcel): LocationHistoryLocationDto {
            val day = LocationHistoryDayDto.CREATOR.createFromParcel(parcel)
            val hasLocations = parcel.readInt() != 0
            val locations = if (hasLocations) LocationHistoryLocationsDto.CREATOR.createFromParcel(parcel) else null
            val locationsCount = parcel.readInt()
            return LocationHistoryLocationDto(
                day = day, 
                locations = locations, 
                locationsCount = locationsCount,
            )
        }

        override fun newArray(size: Int): Array<LocationHistoryLocationDto?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationHistoryLocationDto> = LocationHistoryLocationDtoCreator()
    }
}
