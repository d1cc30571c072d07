/*
 * Carries a survey with its optional message and optional list of options, decoded from JSON by
 * Moshi and sent between components as a Parcelable. Because a Parcel has no marker for null
 * objects, writeToParcel writes an Int flag before each nullable field. createFromParcel reads
 * that flag to decide whether to read the field or use null.
 */
package com.bralator.melmeno.social.dto

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
@JsonClass(generateAdapter = true)
data class SurveyDetailsDto(
    val createdTimestamp: Long,
    val id: String,
    val message: MessageContentDetailsDto?,
    val options: List<SurveyOptionDetailsDto>?,
    val updatedTimestamp: Long,
    val user: UserDetailsDto,

) : Parcelable
{
    companion object CREATOR : Parcelable.Creator<SurveyDetailsDto>
    {
        override fun createFromParcel(parcel: Parcel): SurveyDetailsDto
        {
            return SurveyDetailsDto(
                createdTimestamp = parcel.readLong(),
                id = parcel.readString()!!,
                message = if (parcel.readInt() != 0)
                    MessageContentDetailsDto.CREATOR.createFromParcel(parcel)
                else
                    null,
                options = if (parcel.readInt() != 0)
                    mutableListOf<SurveyOptionDetailsDto>().apply { repeat(parcel.readInt()) { add(SurveyOptionDetailsDto.CREATOR.createFromParcel(parcel)) } }
                else
                    null,
                updatedTimestamp = parcel.readLong(),
                user = UserDetailsDto.CREATOR.createFromParcel(parcel)
            )
        }
        override fun newArray(size: Int): Array<SurveyDetailsDto?>
                = arrayOfNulls(size)
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.apply {
            writeLong(createdTimestamp)
            writeString(id)
            if (message == null)
            {
                writeInt(0)
            }
            else
            {
                writeInt(1)
                message.writeToParcel(parcel, flags)
            }
            // Null options write only 0. Two options write 1, then 2, then both entries, which
            // keeps null apart from an empty list (1, 0).
            if (options == null)
            {
                writeInt(0)
            }
            else
            {
                writeInt(1)
                writeInt(options.size)
                options.forEach { it.writeToParcel(parcel, flags) }
            }
            writeLong(updatedTimestamp)
            // user is required, so it is written with no flag and read unconditionally.
            user.writeToParcel(parcel, flags)
            }
    }
}
