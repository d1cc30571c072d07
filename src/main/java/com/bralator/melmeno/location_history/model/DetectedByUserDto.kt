/*
 * Holds a user entry that Moshi can build from JSON and that can be passed through an Android
 * Parcel. The secondary constructor reads fields back in exactly the order writeToParcel writes
 * them, and CREATOR calls that constructor.
 */
package com.bralator.melmeno.location_history.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.navigation.Relationship

@JsonClass(generateAdapter = true)
@Keep
data class DetectedByUserDto (
    val id: String?,
    val name: String?,
    val imageUrl: String?,
    val type: Relationship
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        Relationship.valueOf(parcel.readString()!!)
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        parcel.writeString(type.name)
    }

    companion object CREATOR : Parcelable.Creator<DetectedByUserDto> {
        override fun createFromParcel(parcel: Parcel): DetectedByUserDto {
            return DetectedByUserDto(parcel)
        }

        override fun newArray(size: Int): Array<DetectedByUserDto?> {
            return arrayOfNulls(size)
        }
    }
}
