/*
 * Flattens a mention (id, display name, optional image and badge URLs, type) into a Parcel as five
 * strings and rebuilds it in the same order; Moshi also generates a JSON adapter for it.
 * MessageContentDetailsDto nests these records by calling writeToParcel and createFromParcel
 * directly.
 */
package com.bralator.melmeno.social.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class MentionDetailsDto(
    val id: String,
    val displayName: String,
    val imageUrl: String?,
    val badgeUrl: String?,
    val type: MentionType
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(displayName)
        parcel.writeString(imageUrl)
        parcel.writeString(badgeUrl)
        // The enum is stored by name, so renaming a MentionType constant makes valueOf throw on
        // data written under the old name.
        parcel.writeString(type.name)
    }

    companion object CREATOR : Parcelable.Creator<MentionDetailsDto> {
        /**
         * id, displayName and the type name must not be null; a null read for any of them throws
         * at the !! assertion.
         */
        override fun createFromParcel(parcel: Parcel): MentionDetailsDto {
            return MentionDetailsDto(
                id = parcel.readString()!!,
                displayName = parcel.readString()!!,
                imageUrl = parcel.readString(),
                badgeUrl = parcel.readString(),
                type = MentionType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<MentionDetailsDto?> {
            return arrayOfNulls(size)
        }
    }
}
