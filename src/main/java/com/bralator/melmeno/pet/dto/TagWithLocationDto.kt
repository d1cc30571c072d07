/*
 * Describes a tag by its id, its software and hardware revisions, an optional location and an
 * optional low-battery state. Moshi builds it from JSON, and Parcelable lets it pass between
 * Android components. writeToParcel emits fields in a fixed order that TagWithLocationDtoCreator
 * reads back in the same order, so adding or moving a field means changing both.
 */
package com.bralator.melmeno.pet.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.bralator.melmeno.backend.dto.LocationDetailsDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class TagWithLocationDto(

    val softwareRevision: String,
    val hardwareRevision: String,

    val locationDetails: LocationDetailsDto?,

    val tagId: TagIdDto,

    val lowBattery: Boolean?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(softwareRevision)
        out.writeString(hardwareRevision)
        // Nullable fields are preceded by a presence flag (0 = null, 1 = present)
        if (locationDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            locationDetails.writeToParcel(out, flags)
        }
        // The tag id has no presence flag because it is never null; TagIdDto writes its own fields
        // inline here.
        tagId.writeToParcel(out, flags)
        // A nullable Boolean takes up to two ints. Null writes 0; false writes 1,0; true writes
        // 1,1.
        if (lowBattery == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (lowBattery) 1 else 0)
        }
    }

    class TagWithLocationDtoCreator : Parcelable.Creator<TagWithLocationDto> {
        override fun createFromParcel(parcel: Parcel): TagWithLocationDto {
            // Kotlin evaluates constructor arguments left to right, so each readInt flag is
            // consumed just before the value it guards.
            return TagWithLocationDto(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else LocationDetailsDto.CREATOR.createFromParcel(parcel),
                TagIdDto.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )
        }

        /**
         * Required by Parcelable.Creator for typed arrays; every slot starts null.
         */
        override fun newArray(size: Int): Array<TagWithLocationDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TagWithLocationDto> = TagWithLocationDtoCreator()
    }
}
