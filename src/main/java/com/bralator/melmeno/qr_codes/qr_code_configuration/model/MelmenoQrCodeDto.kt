/*
 * Pairs a QR code with the pet it is connected to, if any, parcelled by hand. A presence flag
 * precedes the optional pet, and the code's own fields follow. The read order in createFromParcel
 * must match the write order exactly, or every later field is misread.
 */
package com.bralator.melmeno.qr_codes.qr_code_configuration.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.bralator.melmeno.qr_codes.deeplink_qr_code_details.ScannedPetDto
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MelmenoQrCodeDto(
    val connectedPet: ScannedPetDto?,
    val qrCode: QrCodeDto
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 flag marks a missing pet and nothing else is written for it; 1 means the pet's
        // fields follow.
        if (connectedPet == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            connectedPet.writeToParcel(dest, flags)
        }
        qrCode.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<MelmenoQrCodeDto> {
        override fun createFromParcel(parcel: Parcel): MelmenoQrCodeDto {
            return MelmenoQrCodeDto(
                if (parcel.readInt() == 0) null else ScannedPetDto.CREATOR.createFromParcel(parcel),
                QrCodeDto.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MelmenoQrCodeDto?> {
            return arrayOfNulls(size)
        }
    }
}
