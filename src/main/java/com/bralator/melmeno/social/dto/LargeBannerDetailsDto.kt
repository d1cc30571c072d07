/*
 * Banner details that Moshi maps from JSON and that Android can parcel through hand-written code.
 * writeToParcel stores the id, the timestamp and the enum name in that order.
 * LargeBannerDetailsCreator reads them back in the same order, and CREATOR exposes that creator to
 * the framework.
 */
package com.bralator.melmeno.social.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LargeBannerDetailsDto(
    val id: String,
    val timestamp: Long,
    val bannerType: LargeBannerType,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(id)
        out.writeLong(timestamp)
        // The enum goes in by name so that createFromParcel can rebuild it with valueOf, which
        // throws if the name matches no constant.
        out.writeString(bannerType.name)
    }

    class LargeBannerDetailsCreator : Parcelable.Creator<LargeBannerDetailsDto> {
        override fun createFromParcel(parcel: Parcel): LargeBannerDetailsDto =
            LargeBannerDetailsDto(
                id = parcel.readString()!!,
                timestamp = parcel.readLong(),
                bannerType = LargeBannerType.valueOf(parcel.readString()!!),
            )

        override fun newArray(size: Int): Array<LargeBannerDetailsDto?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LargeBannerDetailsDto> = LargeBannerDetailsCreator()
    }
}
