/*
 * A minimal pet reference of id and name that travels through Parcels as two strings. Unlike its
 * sibling DTOs, it has no Moshi adapter annotation.
 */
package com.bralator.melmeno.location_history.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SimplePetDto(
    val id: String,
    val name: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    class SimplePetDtoCreator : Parcelable.Creator<SimplePetDto> {
        override fun createFromParcel(parcel: Parcel): SimplePetDto {
            // The creator must read id before name to match writeToParcel, and !! fails on a null
            // slot.
            val id = parcel.readString()!!
            val name = parcel.readString()!!
            return SimplePetDto(
                id = id, 
                name = name,
            )
        }

        override fun newArray(size: Int): Array<SimplePetDto?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimplePetDto> = SimplePetDtoCreator()
    }
}
