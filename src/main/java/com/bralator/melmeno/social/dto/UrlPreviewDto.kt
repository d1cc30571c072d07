/*
 * Holds one nullable URL that Moshi can build from JSON and that can travel through an Android
 * Parcel as a single string slot.
 */
package com.bralator.melmeno.social.dto

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class UrlPreviewDto(
    val url: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The parcel carries only this one string, and createFromParcel reads it back from the same
     * slot, so a null URL survives the round trip as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.url)
    }

    companion object CREATOR : Parcelable.Creator<UrlPreviewDto> {
        @SuppressLint("ParcelClassLoader")
        override fun createFromParcel(parcel: Parcel): UrlPreviewDto {
            return UrlPreviewDto(
                url = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UrlPreviewDto?> {
            return arrayOfNulls(size)
        }
    }
}
