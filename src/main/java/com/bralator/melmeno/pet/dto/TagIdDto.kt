/*
 * Two-Int tag identifier that Moshi serializes as JSON and Android passes between components as a
 * Parcelable.
 */
package com.bralator.melmeno.pet.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class TagIdDto(val major: Int, val minor: Int) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes major before minor, so createFromParcel must read them back in this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(major)
        out.writeInt(minor)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TagIdDto> = object : Parcelable.Creator<TagIdDto> {
            override fun createFromParcel(parcel: Parcel): TagIdDto {
                // Kotlin evaluates arguments left to right, so the first readInt becomes major.
                return TagIdDto(parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<TagIdDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
