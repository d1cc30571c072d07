/*
 * Carries a new poi's coordinates, description, name and category id. A generated Moshi adapter
 * handles its JSON, and it is passed between Android components as a Parcelable.
 */
package com.bralator.melmeno.poi.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.bralator.melmeno.backend.dto.CoordinatesDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class NewPoiDto(
    var coordinates: CoordinatesDto,
    var description: String,
    var name: String,
    var poiCategoryId: Int,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Field order here must match createFromParcel. Coordinates go first and are written by
        // CoordinatesDto itself.
        coordinates.writeToParcel(out, flags)
        out.writeString(description)
        out.writeString(name)
        out.writeInt(poiCategoryId)
    }

    companion object CREATOR : Parcelable.Creator<NewPoiDto> {

        override fun createFromParcel(parcel: Parcel): NewPoiDto {
            // Reads back in write order; swapping the two reads would mix up name and description.
            return NewPoiDto(
                CoordinatesDto.CREATOR.createFromParcel(parcel),
                parcel.readString()!!, parcel.readString()!!, parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<NewPoiDto?> {
            return arrayOfNulls(size)
        }
    }
}
