/*
 * Holds one notification entry, decoded from JSON by a Moshi-generated adapter and passed between
 * Android components as a Parcelable. Fields go into the parcel in declaration order and come out
 * in that same order.
 */
package com.bralator.melmeno.notification.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PremiumConfigurationNotificationDto(
    val id: String?,
    val dismissed: Boolean,
    val ts: Long,
    val title: String?,
    val body: String?,
    val zendeskArticle: Long?
) : Parcelable {

    /**
     * dismissed comes back true for any nonzero int, and zendeskArticle is read only when the flag
     * int before it is nonzero.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readString(),
        dismissed = parcel.readInt() != 0,
        ts = parcel.readLong(),
        title = parcel.readString(),
        body = parcel.readString(),
        zendeskArticle = if (parcel.readInt() == 0) null else parcel.readLong()
    )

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

    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PremiumConfigurationNotificationDto> {
        override fun createFromParcel(parcel: Parcel) = PremiumConfigurationNotificationDto(parcel)
        override fun newArray(size: Int): Array<PremiumConfigurationNotificationDto?> = arrayOfNulls(size)
    }
}
