/*
 * Bundles a tag's last location, pet and pairing status, decodable from JSON through a
 * Moshi-generated adapter and passed between Android components as a hand-written Parcelable.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order: the
 * location flag and body, then the pet flag and body, then the status name.
 */
package com.bralator.melmeno.tortevan.details

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.bralator.melmeno.backend.dto.LocationDetailsDto
import com.bralator.melmeno.fcm.data.PushPetDto
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

import pairing2.PairingStatus

@Keep
@JsonClass(generateAdapter = true)
data class TagSelfCheckDto(
    val lastLocation: LocationDetailsDto?,
    val pet: PushPetDto?,
    val tagCommunicationStatus: PairingStatus
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
        if (lastLocation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lastLocation.writeToParcel(parcel, flags)
        }
        if (pet == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pet.writeToParcel(parcel, flags)
        }
        // The status is stored by constant name, and reading uses valueOf, which throws if the
        // name is not a current PairingStatus constant.
        parcel.writeString(tagCommunicationStatus.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TagSelfCheckDto> {
            override fun createFromParcel(parcel: Parcel): TagSelfCheckDto {
                // Constructor arguments are evaluated in order, so the reads follow the write
                // order; both flag checks treat 0 as null.
                return TagSelfCheckDto(
                    if (parcel.readInt() == 0) null else LocationDetailsDto.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() != 0) parcelableCreator<PushPetDto>().createFromParcel(parcel) else null,
                    PairingStatus.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<TagSelfCheckDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
