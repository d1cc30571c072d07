/*
 * Wraps the found-pet data with an optional tag id and QR code, for Moshi and for parcels. The
 * non-null petData goes first through its own writeToParcel, then the two nullable strings.
 * createFromParcel reads in the same sequence, so any new field must be added at the same position
 * on both sides.
 */
package com.bralator.melmeno.lost.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.bralator.melmeno.pet.dto.UnRalbeViaFoundDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class UnRalbeViaDetails(val petData: UnRalbeViaFoundDto, val tagId: String? = null, val qrCode: String? = null)
    : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            petData.writeToParcel(this, flags)
            writeString(tagId)
            writeString(qrCode)
        }
    }

    companion object CREATOR : Parcelable.Creator<UnRalbeViaDetails> {

        override fun createFromParcel(parcel: Parcel): UnRalbeViaDetails {
            return UnRalbeViaDetails(UnRalbeViaFoundDto.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<UnRalbeViaDetails?> {
            return arrayOfNulls(size)
        }
    }

}
