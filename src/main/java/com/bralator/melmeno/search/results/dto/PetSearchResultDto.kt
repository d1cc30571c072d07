/*
 * Holds one pet result from a search. Moshi builds it from JSON through a generated adapter, and
 * it travels between Android components as a Parcelable.
 */
package com.bralator.melmeno.search.results.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.bralator.melmeno.pet.dto.PetType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PetSearchResultDto(
    var following: Boolean,
    val id: String,
    val imageUrl: String,
    val name: String,
    val ownerName: String,
    val type: PetType
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // This write order must match the read order in createFromParcel. Following is written as
        // 1 or 0, and any nonzero value reads back as true.
        out.writeInt(if (following) 1 else 0)
        out.writeString(id)
        out.writeString(imageUrl)
        out.writeString(name)
        out.writeString(ownerName)
        // The type is written last through its own writeToParcel, so PetType.CREATOR must read it
        // after the four strings.
        type.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<PetSearchResultDto> {
        override fun createFromParcel(parcel: Parcel): PetSearchResultDto {
            return PetSearchResultDto(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                PetType.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PetSearchResultDto?> {
            return arrayOfNulls(size)
        }
    }
}
