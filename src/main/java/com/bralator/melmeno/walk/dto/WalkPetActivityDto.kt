/*
 * Holds one pet activity during a walk, such as a type and an optional location. It converts
 * through Moshi JSON and Android Parcel. The secondary constructor builds it from a local activity
 * record, and the writer and WalkPetActivityCreator share one field order.
 */
package com.bralator.melmeno.walk.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.walk.data.ActivityType
import app.walk.model.PetWalkActivityDto

import com.bralator.melmeno.backend.dto.LocationDetailsDto
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class WalkPetActivityDto(
    val type: ActivityType,
    val location: LocationDetailsDto?,
) : Parcelable {
    /**
     * The location built here is never null. It takes the local latitude, longitude and timestamp,
     * with two fixed 0.0 values passed in between.
     */
    constructor(petActivityDto: PetWalkActivityDto) : this(
        petActivityDto.type,
        LocationDetailsDto(
            petActivityDto.latitude,
            petActivityDto.longitude,
            0.0,
            0.0,
            petActivityDto.ts
        )
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(type.name)
            // The 0/1 flag marks whether location data follows, and the creator checks it before
            // reading a location.
            if (location == null) {
                writeInt(0)
            } else {
                writeInt(1)
                location.writeToParcel(this, flags)
            }
        }
    }

    class WalkPetActivityCreator : Parcelable.Creator<WalkPetActivityDto> {
        /**
         * The type is read first by enum name through valueOf, matching writeToParcel. An unknown
         * or missing name throws.
         */
        override fun createFromParcel(parcel: Parcel): WalkPetActivityDto = parcel.run {
            WalkPetActivityDto(
                ActivityType.valueOf(readString()!!),
                if (readInt() == 0) null else LocationDetailsDto.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<WalkPetActivityDto?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalkPetActivityDto> = WalkPetActivityCreator()
    }
}
