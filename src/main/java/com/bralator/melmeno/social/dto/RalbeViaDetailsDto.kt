/*
 * Holds contact details (email, phone, country code) and two nullable yes/no flags, all changeable
 * after creation, and moves them through a Parcel and through Moshi JSON. Each Boolean? takes one
 * or two ints so that null, false and true stay distinct when read back.
 */
package com.bralator.melmeno.social.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class RalbeViaDetailsDto(
    var email: String?,
    var phone: String?,
    var countryCode: String?,
    var shareContact: Boolean?,
    var successfullyFound: Boolean?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(phone)
        parcel.writeString(countryCode)
        
        // Encoding: null writes 0, false writes 1 then 0, and true writes 1 then 1.
        if (shareContact == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (shareContact == true) 1 else 0)
        }

        if (successfullyFound == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (successfullyFound == true) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<RalbeViaDetailsDto> {
        override fun createFromParcel(parcel: Parcel): RalbeViaDetailsDto {
            // Each readInt takes the next int in sequence, so the presence flag is read before the
            // value, and shareContact must be read before successfullyFound to match the writer.
            return RalbeViaDetailsDto(
                email = parcel.readString(),
                phone = parcel.readString(),
                countryCode = parcel.readString(),
                shareContact = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                successfullyFound = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RalbeViaDetailsDto?> {
            return arrayOfNulls(size)
        }
    }
}
