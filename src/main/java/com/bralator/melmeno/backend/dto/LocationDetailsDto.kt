/*
 * Holds one location fix (coordinates, accuracy, altitude and timestamp) that can be built from an
 * Android Location or a WalkLocation, mapped to JSON by Moshi, and passed through a Parcel. Both
 * secondary constructors convert accuracy to Double.
 */
package com.bralator.melmeno.backend.dto

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.walk.model.WalkLocation

@JsonClass(generateAdapter = true)
@Keep
data class LocationDetailsDto(
    val latitude: Double,
    val longitude: Double,
    val accuracy: Double,
    val altitude: Double,
    val ts: Long
) : Parcelable {
    companion object {
        /**
         * Returns a fix with latitude, longitude, accuracy, altitude and ts all set to zero.
         */
        fun empty() : LocationDetailsDto{
            return LocationDetailsDto(
                0.0,
                0.0, 0.0, 0.0,
                0)
        }
        @JvmField val CREATOR: Parcelable.Creator<LocationDetailsDto> =
            LocationDetailsCreator()
    }
    constructor(localLocation : WalkLocation) : this(
        localLocation.latitude,
        localLocation.longitude,
        localLocation.accuracy.toDouble(),
        localLocation.altitude,
        localLocation.ts
    )
    /**
     * ts takes Location.time, which is milliseconds since the epoch in UTC.
     */
    constructor(location : Location) : this(
        location.latitude,
        location.longitude,
        location.accuracy.toDouble(),
        location.altitude,
        location.time
    )
    override fun describeContents() = 0
    /**
     * The field order here must match the reads in createFromParcel: four doubles, then the long.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(latitude)
        out.writeDouble(longitude)
        out.writeDouble(accuracy)
        out.writeDouble(altitude)
        out.writeLong(ts)
    }
    class LocationDetailsCreator: Parcelable.Creator<LocationDetailsDto> {
        override fun createFromParcel(parcel: Parcel): LocationDetailsDto {
            return LocationDetailsDto(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readLong(),
            )
        }
        override fun newArray(size: Int): Array<LocationDetailsDto?> {
            return arrayOfNulls<LocationDetailsDto?>(size)
        }
    }
}
