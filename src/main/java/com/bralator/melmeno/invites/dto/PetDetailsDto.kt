/*
 * Holds a pet's ID, image URL and name, all nullable, and converts them to and from an Android
 * Parcel. Moshi also generates a JSON adapter for it.
 */
package com.bralator.melmeno.invites.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PetDetailsDto(
    val petId: String?,
    val petImageUrl: String?,
    val petName: String?
): Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes three strings in a fixed order. createFromParcel reads them back positionally, so
     * reordering either side silently swaps the fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(petId)
        out.writeString(petImageUrl)
        out.writeString(petName)
    }

    class PetDetailsCreator: Parcelable.Creator<PetDetailsDto> {
        override fun createFromParcel(parcel: Parcel): PetDetailsDto = PetDetailsDto(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<PetDetailsDto?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PetDetailsDto> = PetDetailsCreator()
    }
}
