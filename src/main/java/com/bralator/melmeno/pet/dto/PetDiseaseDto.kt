/*
 * Holds a disease's id and name, read and written by a generated Moshi adapter and passed between
 * Android components through a hand-written Parcelable.
 */
package com.bralator.melmeno.pet.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PetDiseaseDto(
    val id: String,
    val name: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PetDiseaseDto> = object : Parcelable.Creator<PetDiseaseDto> {
            // Reads id and then name, in the same order writeToParcel writes them; the !! throws
            // if either string comes back null.
            override fun createFromParcel(parcel: Parcel): PetDiseaseDto =
                PetDiseaseDto(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<PetDiseaseDto?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(name)
    }
}
