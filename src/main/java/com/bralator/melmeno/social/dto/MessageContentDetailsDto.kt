/*
 * Holds a message's id, text and mentions, written to a Parcel field by field and read back by
 * CREATOR in the same order. Mentions are nested inline through MentionDetailsDto's own
 * writeToParcel and createFromParcel, so that class's layout is part of this one. Because message
 * is a var, an instance's text can change after it is created.
 */
package com.bralator.melmeno.social.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class MessageContentDetailsDto(
    val id: String,
    var message: String?,
    val mentions: List<MentionDetailsDto>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(message)

        // Flag 0 means null. Flag 1 is followed by the count, so two mentions write 1, then 2,
        // then two mention records back to back.
        if (mentions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(mentions.size)
            mentions.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<MessageContentDetailsDto> {
        override fun createFromParcel(parcel: Parcel): MessageContentDetailsDto {
            // A null read here, such as from a Parcel read out of order, throws at the assertion.
            val id = parcel.readString()!!
            val message = parcel.readString()

            val mentions = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<MentionDetailsDto>(size)
                for (i in 0 until size) {
                    list.add(MentionDetailsDto.createFromParcel(parcel))
                }
                list
            }

            return MessageContentDetailsDto(id, message, mentions)
        }

        override fun newArray(size: Int): Array<MessageContentDetailsDto?> {
            return arrayOfNulls(size)
        }
    }
}
