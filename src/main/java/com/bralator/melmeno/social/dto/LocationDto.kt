/*
 * Named location that Moshi maps from JSON and that is parcelled by writing the nested
 * LocationDetailsDto first and then the name. LocationDtoCreator reads them back in that order and
 * hands the details part to LocationDetailsDto's CREATOR.
 */
package com.bralator.melmeno.social.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.bralator.melmeno.backend.dto.LocationDetailsDto
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LocationDto(var details: LocationDetailsDto, var name: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        details.writeToParcel(out, flags)
        out.writeString(name)
    }

    class LocationDtoCreator : Parcelable.Creator<LocationDto> {
        /**
         * Reading must mirror writeToParcel: the details creator consumes its fields before name
         * is read, and a null name throws.
         */
        override fun createFromParcel(parcel: Parcel): LocationDto =
            LocationDto(
                details = LocationDetailsDto.CREATOR.createFromParcel(parcel),
                name = parcel.readString()!!,
            )

        override fun newArray(size: Int): Array<LocationDto?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationDto> = LocationDtoCreator()
    }
}
