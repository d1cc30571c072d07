/*
 * Describes a small banner by id, timestamp and type; Moshi parses it, and it travels as a
 * Parcelable whose id, timestamp and type name are read back in the order written.
 */
package com.bralator.melmeno.social.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SmallBannerDetailsDto constructor(
    val id: String,
    val timestamp: Long,
    val bannerType: SmallBannerType
) : Parcelable {
    /**
     * The !! calls make a parcel with a missing id or type name throw a NullPointerException, and
     * valueOf throws for a name that matches no SmallBannerType constant.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        timestamp = parcel.readLong(),
        bannerType = parcel.readString().let { SmallBannerType.valueOf(it!!) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeLong(timestamp)
        parcel.writeString(bannerType.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SmallBannerDetailsDto> {
        override fun createFromParcel(parcel: Parcel): SmallBannerDetailsDto =
            SmallBannerDetailsDto(parcel)

        override fun newArray(size: Int): Array<SmallBannerDetailsDto?> = arrayOfNulls(size)
    }
}
