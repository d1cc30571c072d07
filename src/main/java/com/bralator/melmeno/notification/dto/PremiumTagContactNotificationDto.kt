/*
 * Models a notification record that Moshi decodes from JSON with a generated adapter and that
 * Android parcels field by field. writeToParcel and the Parcel constructor form a pair whose read
 * order must mirror the write order exactly, or later fields shift and read the wrong bytes.
 */
package com.bralator.melmeno.notification.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PremiumTagContactNotificationDto(
    val id: String?,
    val dismissed: Boolean,
    val ts: Long,
    val title: String?,
    val body: String?,
    val zendeskArticle: Long?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        id = parcel.readString(),
        dismissed = parcel.readInt() != 0,
        ts = parcel.readLong(),
        title = parcel.readString(),
        body = parcel.readString(),
        zendeskArticle = if (parcel.readInt() == 0) null else parcel.readLong()
    )

    /**
     * dismissed is written as 1 or 0, and zendeskArticle as a presence int followed by the long
     * only when the value is non-null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(if (dismissed) 1 else 0)
        parcel.writeLong(ts)
        parcel.writeString(title)
        parcel.writeString(body)
        if (zendeskArticle == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(zendeskArticle)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PremiumTagContactNotificationDto> {
        override fun createFromParcel(parcel: Parcel) = PremiumTagContactNotificationDto(parcel)
        override fun newArray(size: Int): Array<PremiumTagContactNotificationDto?> = arrayOfNulls(size)
    }
}
