/*
 * Holds one nearby-pet suggestion and writes it to a Parcel as four strings in fixed order: id,
 * imageUrl, name, then the type's constant name. The nested creator reads them back in that same
 * order.
 */
package com.bralator.melmeno.social.dto

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
@JsonClass(generateAdapter = true)
data class SuggestionPetsNearbyDto(
    val id: String,
    val imageUrl: String?,
    val name: String,
    val type: SuggestionPetsNearbyType,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // writeString accepts null, so a missing imageUrl comes back as null.
        out.writeString(imageUrl)
        out.writeString(name)
        out.writeString(type.name)
    }

    class SuggestionPetsNearbyDtoCreator : Parcelable.Creator<SuggestionPetsNearbyDto> {
        override fun createFromParcel(parcel: Parcel): SuggestionPetsNearbyDto {
            return SuggestionPetsNearbyDto(
                id = parcel.readString()!!,
                imageUrl = parcel.readString(),
                name = parcel.readString()!!,
                type = SuggestionPetsNearbyType.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<SuggestionPetsNearbyDto?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SuggestionPetsNearbyDto> = SuggestionPetsNearbyDtoCreator()
    }
}
