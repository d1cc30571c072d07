/*
 * Holds one notification record that Moshi builds from JSON through a generated adapter and that
 * Android can pass between components as a Parcelable. The secondary constructor reads fields in
 * exactly the order writeToParcel writes them, so both must change together.
 */
package com.bralator.melmeno.notification.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PremiumBatteryNotificationDto(
    val id: String?,
    val dismissed: Boolean,
    val ts: Long,
    val title: String?,
    val body: String?,
    val zendeskArticle: Long?
) : Parcelable {

    /**
     * Reads back what writeToParcel wrote; a zero flag int means zendeskArticle was null and no
     * long follows it.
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
        // A presence flag goes before the long so that null survives the round trip: null writes
        // only 0, while 42 writes 1 and then 42.
        if (zendeskArticle == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(zendeskArticle)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PremiumBatteryNotificationDto> {
        override fun createFromParcel(parcel: Parcel) = PremiumBatteryNotificationDto(parcel)
        override fun newArray(size: Int): Array<PremiumBatteryNotificationDto?> = arrayOfNulls(size)
    }
}
