/*
 * Wraps a single tagId string that Moshi can read from JSON and that is parceled as that one
 * string.
 */
package com.bralator.melmeno.fcm.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PushRalbeViaInRangeDto(
    val tagId: String
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(tagId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushRalbeViaInRangeDto> = PushRalbeViaInRangeDtoCreator()
    }

    class PushRalbeViaInRangeDtoCreator : Parcelable.Creator<PushRalbeViaInRangeDto> {
        /**
         * readString()!! throws NullPointerException if the parcel holds null where the non-null
         * tagId was written.
         */
        override fun createFromParcel(parcel: Parcel): PushRalbeViaInRangeDto = PushRalbeViaInRangeDto(
            tagId = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<PushRalbeViaInRangeDto?> = arrayOfNulls(size)
    }
}
