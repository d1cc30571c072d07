/*
 * Identifies a pet in location history by id, image URL and name; Moshi parses it, and it travels
 * through Parcels as three strings in a fixed order.
 */
package com.bralator.melmeno.location_history.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class LocationHistoryPetDto(
    val id: String,
    val imageUrl: String,
    val name: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(imageUrl)
        parcel.writeString(name)
    }

    class LocationHistoryPetDtoCreator : Parcelable.Creator<LocationHistoryPetDto> {
        override fun createFromParcel(parcel: Parcel): LocationHistoryPetDto {
            // Reads follow the write order of id, imageUrl and name. !! throws if any slot held
            // null, which writeToParcel does not produce because all three properties are
            // non-null.
            val id = parcel.readString()!!
            val imageUrl = parcel.readString()!!
            val name = parcel.readString()!!
            return LocationHistoryPetDto(
                id = id, 
                imageUrl = imageUrl, 
                name = name,
            )
        }

        override fun newArray(size: Int): Array<LocationHistoryPetDto?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationHistoryPetDto> = LocationHistoryPetDtoCreator()
    }
}
