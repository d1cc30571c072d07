/*
 * A map point of interest travels through Android Parcels by writing its coordinates, id, category
 * and type in a fixed order, then rebuilding them in that same order through PoiForMapCreator,
 * which Android reaches via the CREATOR field.
 */
package com.bralator.melmeno.poi.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.bralator.melmeno.backend.dto.CoordinatesDto
import com.bralator.melmeno.poi.dto.PoiCategoryInfoDto
import com.bralator.melmeno.poi.dto.PoiType

@Keep
data class PoiForMap(
    val coordinates: CoordinatesDto,
    val id : String,
    val poiCategory: PoiCategoryInfoDto,
    val poiType : PoiType
) : Parcelable {
    /**
     * The write order must match the read order in createFromParcel; the enum is stored by its
     * name, so renaming a PoiType constant stops parcels written under the old name from being
     * read back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        coordinates.writeToParcel(parcel, flags)
        parcel.writeString(id)
        poiCategory.writeToParcel(parcel, flags)
        parcel.writeString(poiType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class PoiForMapCreator : Parcelable.Creator<PoiForMap> {
        /**
         * If a string read comes back null, the !! throws, and a type name with no matching
         * PoiType constant makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): PoiForMap {
            return PoiForMap(
                CoordinatesDto.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                PoiCategoryInfoDto.CREATOR.createFromParcel(parcel),
                PoiType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<PoiForMap?> {
            return arrayOfNulls<PoiForMap?>(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PoiForMap> = PoiForMapCreator()
    }
}
