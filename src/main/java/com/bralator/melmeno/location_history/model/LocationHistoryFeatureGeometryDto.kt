/*
 * Carries a geometry as a type string plus an array of doubles, read from JSON through a generated
 * Moshi adapter and passed between Android components as a Parcelable. writeToParcel and the
 * creator must stay in step: the type first, then the element count, then each double.
 */
package com.bralator.melmeno.location_history.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class LocationHistoryFeatureGeometryDto(
    val type: String,
    val coordinates: Array<Double>,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // The count goes first so the creator knows how many doubles to read. For coordinates
        // [13.4, 52.5] the parcel holds the type, then 2, then 13.4 and 52.5.
        parcel.writeInt(coordinates.size)
        coordinates.forEach { parcel.writeDouble(it) }
    }

    class LocationHistoryFeatureGeometryDtoCreator : Parcelable.Creator<LocationHistoryFeatureGeometryDto> {
        override fun createFromParcel(parcel: Parcel): LocationHistoryFeatureGeometryDto {
            val type = parcel.readString()!!
            val coordCount = parcel.readInt()
            val coords = Array(coordCount) { parcel.readDouble() }
            return LocationHistoryFeatureGeometryDto(
                type = type, 
                coordinates = coords,
            )
        }

        override fun newArray(size: Int): Array<LocationHistoryFeatureGeometryDto?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationHistoryFeatureGeometryDto> = LocationHistoryFeatureGeometryDtoCreator()
    }
}
