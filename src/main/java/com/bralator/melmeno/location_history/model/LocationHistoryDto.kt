/*
 * Bundles a pet's location history entries with the pet itself, parsed by Moshi and passed through
 * a Parcel. Each entry and the pet write their fields straight into the same parcel, so reading
 * relies on their readers consuming exactly what was written.
 */
package com.bralator.melmeno.location_history.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class LocationHistoryDto(
    val history: List<LocationHistoryLocationDto>,
    val pet: LocationHistoryPetDto
) : Parcelable {
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { LocationHistoryLocationDto.CREATOR.createFromParcel(parcel) },
        LocationHistoryPetDto.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Size-prefixed list of entries written in place
        parcel.writeInt(history.size)
        for (item in history) {
            item.writeToParcel(parcel, flags)
        }
        pet.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationHistoryDto> {
        override fun createFromParcel(parcel: Parcel): LocationHistoryDto {
            return LocationHistoryDto(parcel)
        }

        override fun newArray(size: Int): Array<LocationHistoryDto?> {
            return arrayOfNulls(size)
        }
    }
}
