/*
 * Describes one QR code: its id, two optional text lines, a selection flag, image URLs and a type,
 * parcelled by hand. The seven values are written and read in the same fixed order, with nullable
 * strings passed as they are, the boolean as 1 or 0, and the type as its enum name.
 */
package com.bralator.melmeno.qr_codes.qr_code_configuration.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import qrcode.config.QrCodeType

@Keep
@JsonClass(generateAdapter = true)
data class QrCodeDto(
    val id: String,
    val firstLine: String?,
    val secondLine: String?,
    val selected: Boolean,
    val nameplateImageUrl: String?,
    val qrCodeImageUrl: String,
    val type: QrCodeType,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(firstLine)
        dest.writeString(secondLine)
        dest.writeInt(if (selected) 1 else 0)
        dest.writeString(nameplateImageUrl)
        dest.writeString(qrCodeImageUrl)
        // The enum is sent by name, so renaming a QrCodeType constant breaks reading parcels
        // written with the old name.
        dest.writeString(type.name)
    }

    companion object CREATOR : Parcelable.Creator<QrCodeDto> {
        /**
         * The order mirrors writeToParcel. A null id or qrCodeImageUrl throws on the !!, and
         * valueOf throws IllegalArgumentException for a name QrCodeType does not define.
         */
        override fun createFromParcel(parcel: Parcel): QrCodeDto = QrCodeDto(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString()!!,
            QrCodeType.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<QrCodeDto?> {
            return arrayOfNulls(size)
        }
    }
}
