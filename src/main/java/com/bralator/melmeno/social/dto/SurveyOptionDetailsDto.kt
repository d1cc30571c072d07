/*
 * Holds one survey option as a key and value pair. It is written as two strings, key then value,
 * and createFromParcel reads them back in the same order.
 */
package com.bralator.melmeno.social.dto

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
@JsonClass(generateAdapter = true)
data class SurveyOptionDetailsDto(
    val key: String,
    val value: String
) : Parcelable
{
    companion object CREATOR : Parcelable.Creator<SurveyOptionDetailsDto>
    {
        override fun createFromParcel(parcel: Parcel): SurveyOptionDetailsDto
        {
            return SurveyOptionDetailsDto(
                key = parcel.readString()!!,
                value = parcel.readString()!!
            )
        }
        override fun newArray(size: Int): Array<SurveyOptionDetailsDto?>
                = arrayOfNulls(size)
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(key)
        writeString(value)
    }
}
