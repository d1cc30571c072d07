/*
 * Carries a post with pet, contact and location details between Android components by writing its
 * fields to a Parcel and rebuilding it through CREATOR. Because a Parcel stores no field names,
 * writeToParcel and createFromParcel must walk the fields in exactly the same order. The picture
 * list is prefixed by its count, while the nullable location and reward are each prefixed by a 1/0
 * presence marker.
 */
package app.ralbevia.model

import android.os.Parcel
import android.os.Parcelable
import com.bralator.melmeno.lost.data.RalbeViaPostPictureItem
import com.bralator.melmeno.social.dto.LocationDto

class RalbeViaPost(
    var petName: String? = null,
    val description: String? = null,
    val pictures: List<RalbeViaPostPictureItem>,
    var location: LocationDto? = null,
    var species: String? = null,
    var breed: String? = null,
    var address: String? = null,
    var contactName: String? = null,
    var area: String? = null,
    var landmark: String? = null,
    var reward: Boolean? = false,
    var id: String? = null,
    var phone: String? = null
): Parcelable {

      /**
       * Returns 0 because no file descriptors are written.
       */
      override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(petName)
            writeString(description)
            // The count tells the reader how many picture items to rebuild.
            writeInt(pictures.size)
            pictures.forEach {
                it.writeToParcel(this, flags)
            }
            // Writes 1 then the location, or only 0 when it is null.
            location?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: run {
                writeInt(0)
            }

            writeString(species)
            writeString(breed)
            writeString(address)
            writeString(contactName)
            writeString(area)
            writeString(landmark)
            // Reward takes one or two ints: true writes 1 then 1, false writes 1 then 0, and null
            // writes only 0.
            reward?.let {
                writeInt(1)
                writeInt(if (it) 1  else 0)
            } ?: run {
                writeInt(0)
            }
            writeString(id)
            writeString(phone)
        }


    }

    companion object CREATOR : Parcelable.Creator<RalbeViaPost> {
        override fun createFromParcel(parcel: Parcel): RalbeViaPost {
            // Kotlin evaluates these arguments left to right, so the reads follow the write order.
            return RalbeViaPost(
                parcel.readString(),
                parcel.readString(),
                mutableListOf<RalbeViaPostPictureItem>().apply {
                    val picturesSize = parcel.readInt()
                   // A zero or negative count yields an empty list.
                   for (i in 0 until picturesSize) {
                       val item = RalbeViaPostPictureItem.CREATOR.createFromParcel(parcel)
                       add(item)
                   }
                },
                if (parcel.readInt() == 0) null else LocationDto.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Parcel uses this to size typed arrays, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<RalbeViaPost?> {
            return arrayOfNulls(size)
        }
    }
}
