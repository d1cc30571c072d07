/*
 * Holds a pet's id, name, optional email, phone and image URL, plus its location. It is parsed
 * from JSON by a Moshi-generated adapter and passed between Android components as a Parcelable.
 * writeToParcel writes the five strings in declaration order and then lets the location write
 * itself. CREATOR reads the values back in that same order, so adding or reordering a field means
 * changing both sides together.
 */
package com.bralator.melmeno.fcm.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.bralator.melmeno.backend.dto.LocationDetailsDto

@JsonClass(generateAdapter = true)
@Keep
data class PushUnlostPetDto (
    val petId: String,
    val petName: String,
    val email: String?,
    val phone: String?,
    val petImageUrl: String?,
    val location: LocationDetailsDto
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(petId)
            writeString(petName)
            writeString(email)
            writeString(phone)
            writeString(petImageUrl)
            // The location is written inline after the strings rather than as a nested parcelable,
            // so createFromParcel must read it with LocationDetailsDto.CREATOR at exactly this
            // position.
            location.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PushUnlostPetDto> {
        override fun createFromParcel(parcel: Parcel): PushUnlostPetDto {
            // petId and petName are non-null, so `!!` throws if the parcel holds null in either of
            // the first two slots; the three optional strings may come back null.
            return PushUnlostPetDto(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                LocationDetailsDto.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PushUnlostPetDto?> {
            return arrayOfNulls(size)
        }
    }

}
