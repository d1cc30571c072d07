/*
 * Holds a medication's id and name for JSON through a Moshi adapter and for parcels through a
 * hand-written Creator, which reads the two strings in the order they were written.
 */
package com.bralator.melmeno.pet.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PetMedicationDto(
    val id: String,
    val name: String,
) : Parcelable {
    /**
     * id goes before name; createFromParcel reads them in that order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PetMedicationDto> = PetMedicationCreator()
    }

    class PetMedicationCreator: Parcelable.Creator< PetMedicationDto> {
        /**
         * The non-null assertions hold only for parcels written by writeToParcel, where both
         * fields are non-null.
         */
        override fun createFromParcel(source: Parcel): PetMedicationDto {
            return PetMedicationDto(
                source.readString()!!,
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PetMedicationDto?> = arrayOfNulls(size)

    }
}
