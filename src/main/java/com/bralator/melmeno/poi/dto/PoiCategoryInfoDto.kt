/*
 * Describes a poi category: what the user may do with it, its vote type and its icon urls. A
 * generated Moshi adapter reads it from JSON, and it is passed between Android components as a
 * Parcelable. writeToParcel and createFromParcel must walk the nine fields in the same order,
 * because a Parcel holds no field names.
 */
package com.bralator.melmeno.poi.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Dto for poi categories.
 */
@Keep
@JsonClass(generateAdapter = true)
data class PoiCategoryInfoDto(
    val canAdd: Boolean,
    val canFilter: Boolean,
    val canReport: Boolean,
    val defaultEnabled: Boolean,
    val id: Int,
    val largeIconUrl: String,
    val name: String,
    val poiVoteType: PoiVoteType,
    val smallIconUrl: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Booleans are stored as ints, 1 for true and 0 for false. Reading treats any nonzero
        // value as true.
        out.writeInt(if (canAdd) 1 else 0)
        out.writeInt(if (canFilter) 1 else 0)
        out.writeInt(if (canReport) 1 else 0)
        out.writeInt(if (defaultEnabled) 1 else 0)
        out.writeInt(id)
        out.writeString(largeIconUrl)
        out.writeString(name)
        // The enum is stored by its constant name, so renaming a PoiVoteType constant breaks
        // reading parcels written under the old name.
        out.writeString(poiVoteType.name)
        out.writeString(smallIconUrl)
    }

    companion object CREATOR : Parcelable.Creator<PoiCategoryInfoDto> {

        override fun createFromParcel(parcel: Parcel): PoiCategoryInfoDto {
            val canAdd = parcel.readInt() != 0
            val canFilter = parcel.readInt() != 0
            val canReport = parcel.readInt() != 0
            val defaultEnabled = parcel.readInt() != 0
            val id = parcel.readInt()
            val largeIconUrl = parcel.readString()!!
            val name = parcel.readString()!!
            // valueOf throws IllegalArgumentException if the string matches no PoiVoteType
            // constant.
            val poiVoteType = PoiVoteType.valueOf(parcel.readString()!!)
            val smallIconUrl = parcel.readString()!!

            return PoiCategoryInfoDto(
                canAdd = canAdd,
                canFilter = canFilter,
                canReport = canReport,
                defaultEnabled = defaultEnabled,
                id = id,
                largeIconUrl = largeIconUrl,
                name = name,
                poiVoteType = poiVoteType,
                smallIconUrl = smallIconUrl
            )
        }

        override fun newArray(size: Int): Array<PoiCategoryInfoDto?> {
            return arrayOfNulls(size)
        }
    }
}
