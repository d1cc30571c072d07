/*
 * Request body naming a code to attach plus a force flag, parcelled by hand as a string followed
 * by an int.
 */
package com.bralator.melmeno.qr_codes.qr_code_configuration.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class AttachQrCodeDto(val code: String, val force: Boolean = false): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        // Booleans travel as ints: 1 for true, 0 for false.
        dest.writeInt(if (force) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<AttachQrCodeDto> {
        override fun createFromParcel(parcel: Parcel): AttachQrCodeDto {
            // Reads fields in the order writeToParcel wrote them; a null code string throws on the
            // !!, and any nonzero int means force.
            return AttachQrCodeDto(parcel.readString()!!, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<AttachQrCodeDto?> {
            return arrayOfNulls(size)
        }
    }
}
