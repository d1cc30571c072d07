/*
 * Models one feature with a geometry, properties and a type string, as parsed by Moshi and passed
 * through a Parcel. Geometry and properties are written inline by their own writeToParcel, not as
 * tagged Parcelables, so the secondary constructor must read them back in the same order before
 * the type.
 */
package com.bralator.melmeno.location_history.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class LocationHistoryFeatureDto(
    val geometry: LocationHistoryFeatureGeometryDto,
    val properties: LocationHistoryFeaturePropertiesDto,
    val type: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        LocationHistoryFeatureGeometryDto.CREATOR.createFromParcel(parcel),
        LocationHistoryFeaturePropertiesDto.CREATOR.createFromParcel(parcel),
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        geometry.writeToParcel(parcel, flags)
        properties.writeToParcel(parcel, flags)
        // The type comes last and must not be null when read back.
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationHistoryFeatureDto> {
        override fun createFromParcel(parcel: Parcel): LocationHistoryFeatureDto {
            return LocationHistoryFeatureDto(parcel)
        }

        override fun newArray(size: Int): Array<LocationHistoryFeatureDto?> {
            return arrayOfNulls(size)
        }
    }
}
