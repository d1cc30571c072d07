/*
 * Holds a subscription record that Moshi builds from JSON and that Android can pass through a
 * Parcel. The Parcel writes and reads are written out by hand in matching order.
 */
package com.bralator.melmeno.auth.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.bralator.melmeno.mobile.dto.PlatformType
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SubscriptionDto(
    val type: PlatformType,
    val expireDate: Long,
    val freeBatteriesAvailable: Boolean,
    val promoCode: String?,
    val subscriptionType: String,
    val subscriptionLength: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // Fields are written in declaration order, and createFromParcel must read them in exactly
        // this order, or values land in the wrong fields.
        dest.writeString(type.name)
        dest.writeLong(expireDate)
        // The boolean is stored as an int (1 or 0), and reading treats any nonzero value as true.
        dest.writeInt(if (freeBatteriesAvailable) 1 else 0)
        dest.writeString(promoCode)
        dest.writeString(subscriptionType)
        dest.writeString(subscriptionLength)
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionDto> {
        override fun createFromParcel(parcel: Parcel) = SubscriptionDto(
            type = PlatformType.valueOf(parcel.readString()!!),
            expireDate = parcel.readLong(),
            freeBatteriesAvailable = parcel.readInt() != 0,
            promoCode = parcel.readString(),
            subscriptionType = parcel.readString()!!,
            subscriptionLength = parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<SubscriptionDto?> = arrayOfNulls(size)
    }
}
