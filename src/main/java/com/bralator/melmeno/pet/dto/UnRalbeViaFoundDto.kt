/*
 * Carries a pet's id, name, optional image and milaRo details, lost flag, owner, active-contact
 * flag and optional lost-post id. Moshi reads it from JSON, and Android components exchange it as
 * a Parcel. writeToParcel and UnRalbeViaFoundDtoCreator share one positional field order, so a
 * change to one must be mirrored in the other.
 */
package com.bralator.melmeno.pet.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.bralator.common.models.SmallUser
import com.bralator.melmeno.backend.dto.ImageDetailsDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class UnRalbeViaFoundDto(

    val petId: String,

    val petName: String,

    val petImage: ImageDetailsDto?,

    val milaRoDetails: MilaRoDto?,

    val lost: Boolean,

    val petOwner: SmallUser,

    val activeContact: Boolean,
    val lostPostId: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(petId)
        out.writeString(petName)
        // Nullable parcelables are preceded by a presence flag (0 = null, 1 = present)
        if (petImage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            petImage.writeToParcel(out, flags)
        }
        if (milaRoDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            milaRoDetails.writeToParcel(out, flags)
        }
        // Booleans travel as 1 or 0 ints and are read back as "nonzero means true".
        out.writeInt(if (lost) 1 else 0)
        // The owner is nested inline and must be read back at this same position by
        // SmallUser.CREATOR.
        petOwner.writeToParcel(out, flags)
        out.writeInt(if (activeContact) 1 else 0)
        // No presence flag is needed here, because writeString records null itself and readString
        // returns it.
        out.writeString(lostPostId)
    }

    class UnRalbeViaFoundDtoCreator : Parcelable.Creator<UnRalbeViaFoundDto> {
        override fun createFromParcel(parcel: Parcel): UnRalbeViaFoundDto {
            // The arguments are read in write order. The milaRo check tests != 0 while the image
            // check tests == 0, yet both read the same 0/1 flag. Only the two leading strings are
            // forced non-null.
            return UnRalbeViaFoundDto(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else ImageDetailsDto.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) MilaRoDto.CREATOR.createFromParcel(parcel) else null,
                parcel.readInt() != 0,
                SmallUser.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<UnRalbeViaFoundDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnRalbeViaFoundDto> = UnRalbeViaFoundDtoCreator()
    }
}
