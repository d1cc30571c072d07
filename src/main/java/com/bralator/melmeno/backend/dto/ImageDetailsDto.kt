/*
 * Identifies an image by id and url; Moshi converts it to and from JSON, and Android components
 * can pass it as a Parcelable.
 */
package com.bralator.melmeno.backend.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ImageDetailsDto(
    val id: String,
    var url: String
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Writes id then url, so createFromParcel must read them in this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(url)
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ImageDetailsDto> =
            ImageDetailsCreator()
    }
    class ImageDetailsCreator: Parcelable.Creator<ImageDetailsDto> {
        override fun createFromParcel(parcel: Parcel): ImageDetailsDto {
            // The non-null assertions throw if the parcel holds a null string where id or url
            // should be.
            return ImageDetailsDto(
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }
        override fun newArray(size: Int): Array<ImageDetailsDto?> {
            return arrayOfNulls<ImageDetailsDto?>(size)
        }
    }
}
