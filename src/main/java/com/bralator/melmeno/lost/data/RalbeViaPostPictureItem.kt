/*
 * Holds an optional picture Uri, an optional id and a dummy flag, as a Moshi type and a
 * hand-written Parcelable. Fields are written as Uri, id, then the flag as 0 or 1, and
 * createFromParcel reads them back in that same order.
 */
package com.bralator.melmeno.lost.data

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class RalbeViaPostPictureItem(val uri: Uri?, val id: String? = null, val dummy: Boolean = false) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeParcelable(uri, flags)
            writeString(id)
            writeInt(if (dummy) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<RalbeViaPostPictureItem> {
        override fun createFromParcel(parcel: Parcel): RalbeViaPostPictureItem {
            // Nulls round-trip: a null Uri or id is written as null and read back as null.
            return RalbeViaPostPictureItem(parcel.readParcelable(RalbeViaPostPictureItem::class.java.classLoader),
                parcel.readString(),
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<RalbeViaPostPictureItem?> {
            return arrayOfNulls(size)
        }
    }

}
