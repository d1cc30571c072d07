/*
 * Holds the fields sent when updating a medical record and implements Parcelable so instances can
 * travel in Android Parcels. writeToParcel and CREATOR.createFromParcel must handle the same
 * fields in the same order, since a Parcel carries no field names.
 */
package com.bralator.melmeno.medical_documentation.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class UpdateMedicalRecordDto(
  val name: String,
  val timestampMs: Long,
  val veterinaryName: String? = null,
  val notes: String? = null,
  val categories: List<String> = listOf(),
) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
    parcel.writeLong(timestampMs)
    parcel.writeString(veterinaryName)
    parcel.writeString(notes)
    parcel.writeStringList(categories)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<UpdateMedicalRecordDto> {
    /**
     * The !! calls hold because writeToParcel always writes a non-null name and a non-null
     * categories list at these positions.
     */
    override fun createFromParcel(parcel: Parcel): UpdateMedicalRecordDto {
      return UpdateMedicalRecordDto(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList()!!
      )
    }

    override fun newArray(size: Int): Array<UpdateMedicalRecordDto?> {
      return arrayOfNulls(size)
    }
  }
}
