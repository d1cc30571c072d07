/*
 * Holds one hashtag result from a search. Moshi builds it from JSON through a generated adapter,
 * and it can be passed between Android components as a Parcelable.
 */
package com.bralator.melmeno.search.results.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class HashTagSearchResultDto(
    var following: Boolean,
    val hashtag: String,
    val count: Int
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Fields are written in constructor order, and createFromParcel must read them back in
        // exactly this order. The boolean is stored as 1 or 0.
        out.writeInt(if (following) 1 else 0)
        out.writeString(hashtag)
        out.writeInt(count)
    }

    companion object CREATOR : Parcelable.Creator<HashTagSearchResultDto> {
        override fun createFromParcel(parcel: Parcel): HashTagSearchResultDto {
            // Any nonzero int read back is treated as following.
            return HashTagSearchResultDto(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HashTagSearchResultDto?> {
            return arrayOfNulls(size)
        }
    }
}
