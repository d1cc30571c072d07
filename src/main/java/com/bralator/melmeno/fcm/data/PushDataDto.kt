/*
 * Holds a push payload that Moshi can read from JSON and that can be written to and rebuilt from a
 * Parcel. writeToParcel and PushDataDtoCreator must handle fields in the same order: melmeno,
 * unlostPet, then pushType.
 */
package com.bralator.melmeno.fcm.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PushDataDto(
    val melmeno: PushMelmenoDto?,
    val unlostPet: PushUnlostPetDto?,
    val pushType: PushType
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each nullable nested DTO is preceded by an int flag, 0 for null and 1 for present; with
        // melmeno null and unlostPet set, the parcel holds 0, 1, the unlostPet data, then the type
        // name.
        if (melmeno == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            melmeno.writeToParcel(out, flags)
        }
        if (unlostPet == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            unlostPet.writeToParcel(out, flags)
        }
        // The enum is stored by name, and the reader's valueOf throws if the string matches no
        // PushType constant.
        out.writeString(pushType.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushDataDto> = PushDataDtoCreator()
    }

    class PushDataDtoCreator : Parcelable.Creator<PushDataDto> {
        override fun createFromParcel(parcel: Parcel): PushDataDto = PushDataDto(
            melmeno = if (parcel.readInt() == 0) null else PushMelmenoDto.CREATOR.createFromParcel(parcel),
            unlostPet = if (parcel.readInt() == 0) null else PushUnlostPetDto.CREATOR.createFromParcel(parcel),
            pushType = PushType.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<PushDataDto?> = arrayOfNulls(size)
    }
}
