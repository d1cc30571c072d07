/*
 * A Parcelable, Moshi-serializable pair of flags saying whether Facebook access and email access
 * are set.
 */
package com.bralator.melmeno.auth.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class AuthenticationDto(val facebookAccess: Boolean, val emailAccess: Boolean) : Parcelable {

    /**
     * Reads in the same order writeToParcel writes; any nonzero int becomes true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans travel as ints, 1 or 0, because the constructor reads them back with readInt.
        parcel.writeInt(if (facebookAccess) 1 else 0)
        parcel.writeInt(if (emailAccess) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AuthenticationDto> {
        override fun createFromParcel(parcel: Parcel): AuthenticationDto {
            return AuthenticationDto(parcel)
        }

        override fun newArray(size: Int): Array<AuthenticationDto?> {
            return arrayOfNulls(size)
        }
    }
}
