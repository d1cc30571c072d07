/*
 * Carries a lost-or-found pet post's message, photo URIs and optional location between Android
 * components by flattening them into a Parcel and rebuilding them in CREATOR. writeToParcel and
 * createFromParcel must walk the fields in the same order: message, then a presence flag and count
 * for photos, then a presence flag for the location. If one side changes without the other, every
 * later field is read from the wrong position.
 */
package com.bralator.melmeno.social.dto

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class LostFoundPetPostPassData(
    val message: String?,
    val photos: List<Uri>?,
    val addedLocation: LocationDto?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        
        // A 0/1 presence flag comes before the list so that null comes back as null rather than
        // empty; an empty list writes 1 and then a size of 0.
        if (photos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(photos.size)
            photos.forEach { parcel.writeParcelable(it, flags) }
        }

        if (addedLocation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The location's fields are written inline, with no class name, so the reader must
            // call LocationDto's creator directly instead of readParcelable.
            addedLocation.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<LostFoundPetPostPassData> {
        override fun createFromParcel(parcel: Parcel): LostFoundPetPostPassData {
            val message = parcel.readString()
            
            val photos = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<Uri>(size)
                for (i in 0 until size) {
                    // This class's loader is used to resolve the concrete class of each Uri
                    // written by writeParcelable.
                    list.add(parcel.readParcelable(LostFoundPetPostPassData::class.java.classLoader))
                }
                list
            }

            val addedLocation = if (parcel.readInt() == 0) null 
                else LocationDto.CREATOR.createFromParcel(parcel)

            return LostFoundPetPostPassData(message, photos, addedLocation)
        }

        override fun newArray(size: Int): Array<LostFoundPetPostPassData?> {
            return arrayOfNulls(size)
        }
    }
}
