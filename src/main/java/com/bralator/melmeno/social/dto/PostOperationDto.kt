/*
 * Holds an optional viewLikes flag that Moshi maps to and from JSON and that Android carries in a
 * Parcel; the parcel constructor must read what writeToParcel writes, in the same order.
 */
package com.bralator.melmeno.social.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PostOperationDto constructor(
    val viewLikes: Boolean?
) : Parcelable {
    /**
     * A first int of 0 means null; otherwise a second int follows where nonzero is true, so a
     * written 1 then 0 reads back as false.
     */
    constructor(parcel: Parcel) : this(
        viewLikes = parcel.readInt().let { exists ->
            if (exists == 0) null else {
                parcel.readInt() != 0
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        viewLikes.let { viewLikes ->
            if (viewLikes == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (viewLikes) 1 else 0)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PostOperationDto> {
        override fun createFromParcel(parcel: Parcel): PostOperationDto = PostOperationDto(parcel)
        override fun newArray(size: Int): Array<PostOperationDto?> = arrayOfNulls(size)
    }
}
