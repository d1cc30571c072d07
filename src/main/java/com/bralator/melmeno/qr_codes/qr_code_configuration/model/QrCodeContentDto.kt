/*
 * Holds a scanned content string with an optional location, parcelled by hand. The content string
 * is written first, then a 0 or 1 flag, then the location's fields only when the flag is 1.
 * Reading consumes the same sequence, so the two methods must change together.
 */
package com.bralator.melmeno.qr_codes.qr_code_configuration.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.bralator.melmeno.backend.dto.LocationDetailsDto
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class QrCodeContentDto(val content: String, val location: LocationDetailsDto? = null): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(content)
        // Flag 0 stands for no location; 1 means the location's fields come next.
        if (location == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            location.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<QrCodeContentDto> {
        override fun createFromParcel(parcel: Parcel): QrCodeContentDto {
            return QrCodeContentDto(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else LocationDetailsDto.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<QrCodeContentDto?> {
            return arrayOfNulls(size)
        }
    }
}
