/*
 * Holds an optional pet plus a dummy flag, with a generated Moshi adapter and a hand-written
 * Parcelable. The parcel holds an int marker (0 for no pet, 1 for a pet), then the pet's own
 * fields when present, then the dummy flag as 0 or 1. createFromParcel must read in exactly this
 * order.
 */
package com.bralator.melmeno.lost.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class RalbeViaChoosePetItem(val pet: PetDetailsDto?, val dummy: Boolean = false) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            if (pet == null) {
                writeInt(0)
            } else {
                writeInt(1)
                pet.writeToParcel(this, flags)
            }
            writeInt(if (dummy) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<RalbeViaChoosePetItem> {
        override fun createFromParcel(parcel: Parcel): RalbeViaChoosePetItem {
            // Kotlin evaluates arguments left to right, so the marker is read first, then the pet,
            // then the dummy int.
            return RalbeViaChoosePetItem(
                if (parcel.readInt() == 0) null else PetDetailsDto.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<RalbeViaChoosePetItem?> {
            return arrayOfNulls(size)
        }
    }

}
