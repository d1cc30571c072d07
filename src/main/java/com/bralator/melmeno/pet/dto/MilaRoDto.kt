/*
 * Holds care requirements with optional medication and medical-condition lists, read from JSON by
 * Moshi and also Parcelable. writeToParcel and the private Parcel constructor must stay in step:
 * each list goes in as a presence flag, then a size, then its elements, and is read back in that
 * exact order. If one side changes without the other, every later field is misread.
 */
package com.bralator.melmeno.pet.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MilaRoDto(
    var requirements: String?,
    var medications: List<PetMedicationDto>?,
    var medicalConditions: List<PetDiseaseDto>?
) : Parcelable {
    /**
     * Copies the three references from another instance, or sets all of them to null when it is
     * null; the lists are shared, not cloned.
     */
    constructor(dto: MilaRoDto?) : this(dto?.requirements, dto?.medications, dto?.medicalConditions)

    /**
     * A flag of 0 means null; otherwise a size follows, so flag 1 with size 2 reads two
     * medications before the conditions flag.
     */
    private constructor(parcel: Parcel) : this(
        requirements = parcel.readString(),
        medications = if (parcel.readInt() == 0) null else ArrayList<PetMedicationDto>().also { medications ->
            repeat(times = parcel.readInt()) { medications.add(PetMedicationDto.CREATOR.createFromParcel(parcel)) }
        },
        medicalConditions = if (parcel.readInt() == 0) null else ArrayList<PetDiseaseDto>().also { conditions ->
            repeat(times = parcel.readInt()) { conditions.add(PetDiseaseDto.CREATOR.createFromParcel(parcel)) }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requirements)
        val localMedications = medications
        if (localMedications == null) {
            parcel.writeInt(0)
        } else {
            // A flag of 1 marks a present list, even an empty one, which then writes size 0 and no
            // elements.
            parcel.writeInt(1)
            parcel.writeInt(localMedications.size)
            localMedications.forEach { medication -> medication.writeToParcel(parcel, flags) }
        }

        val localMedicalConditions = medicalConditions
        if (localMedicalConditions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(localMedicalConditions.size)
            localMedicalConditions.forEach { condition -> condition.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MilaRoDto> = object : Parcelable.Creator<MilaRoDto> {
            override fun createFromParcel(parcel: Parcel): MilaRoDto = MilaRoDto(parcel)

            override fun newArray(size: Int): Array<MilaRoDto?> = arrayOfNulls(size)
        }
    }
}
