/*
 * Holds a pet's tag details (connect availability, owner name, pet id, image and name) and
 * flattens them into an Android Parcel. writeToParcel and the nested creator must keep the same
 * field order. The image is written inline by ImageDetailsDto's own writer and read back by its
 * CREATOR.
 */
package com.bralator.melmeno.pet.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.bralator.melmeno.backend.dto.ImageDetailsDto

@Keep
data class TagInfoDetailsDto(
    val availableToConnect: Boolean,

    val ownerName: String,

    val petId: String,

    val petImage: ImageDetailsDto,

    val petName: String,

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Stored as 1 or 0; the reader treats any nonzero int as true.
        out.writeInt(if (availableToConnect) 1 else 0)
        out.writeString(ownerName)
        out.writeString(petId)
        petImage.writeToParcel(out, flags)
        out.writeString(petName)
    }

    class TagInfoDetailsDtoCreator : Parcelable.Creator<TagInfoDetailsDto> {
        /**
         * Reads the fields in write order; each !! throws if a string slot came back null.
         */
        override fun createFromParcel(parcel: Parcel): TagInfoDetailsDto {
            return TagInfoDetailsDto(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                ImageDetailsDto.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<TagInfoDetailsDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android looks up Parcelable creators through a static CREATOR field, which JvmField
         * provides.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TagInfoDetailsDto> = TagInfoDetailsDtoCreator()
    }
}
