/*
 * Holds a medical record category for display with a mutable selected flag. It is built from a
 * MedicalRecordCategoryDto and written to Parcels by hand.
 */
package medicalrecord.category

import android.os.Parcel
import android.os.Parcelable

import com.bralator.melmeno.medical_documentation.domain.model.MedicalRecordCategoryDto

data class MedicalRecordCategoryDisplayable(
    val id: String,
    val name: String,
    val color: String,
    var selected: Boolean,
) : Parcelable {
    constructor(
        category: MedicalRecordCategoryDto,
        selected: Boolean = false
    ) : this(
        id = category.id,
        name = category.name,
        color = category.color,
        selected = selected
    )

    override fun describeContents(): Int = 0

    /**
     * Fields are written in the order createFromParcel reads them, so both must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(color)
        // The boolean is stored as 1 or 0, and any nonzero value reads back as true.
        dest.writeInt(if (selected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<MedicalRecordCategoryDisplayable> {
        override fun createFromParcel(parcel: Parcel): MedicalRecordCategoryDisplayable {
            return MedicalRecordCategoryDisplayable(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                color = parcel.readString()!!,
                selected = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MedicalRecordCategoryDisplayable?> = arrayOfNulls(size)
    }
}
