/*
 * Holds a typed collection of location-history features, parsed by Moshi and passed through
 * Parcels. Each feature is written and read by its own parcel code.
 */
package com.bralator.melmeno.location_history.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class LocationHistoryLocationsDto(
    val features: List<LocationHistoryFeatureDto>,
    val type: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size comes before the features so the creator can loop exactly that many times. An
        // empty list writes just 0, followed by the type.
        parcel.writeInt(features.size)
        features.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(type)
    }

    class LocationHistoryLocationsDtoCreator : Parcelable.Creator<LocationHistoryLocationsDto> {
        override fun createFromParcel(parcel: Parcel): LocationHistoryLocationsDto {
            val size = parcel.readInt()
            // The capacity comes from the parcel count, and the features must be read before type
            // because writeToParcel puts type last.
            val features = ArrayList<LocationHistoryFeatureDto>(size)
            repeat(size) {
                features.add(LocationHistoryFeatureDto.CREATOR.createFromParcel(parcel))
            }
            val type = parcel.readString()!!
            return LocationHistoryLocationsDto(
                features = features, 
                type = type,
            )
        }

        override fun newArray(size: Int): Array<LocationHistoryLocationsDto?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationHistoryLocationsDto> = LocationHistoryLocationsDtoCreator()
    }
}
