/*
 * Holds one caretaker entry (an owner flag, a relation type and a small user record) that Moshi
 * builds from JSON and Android passes between components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order, with the nested user written and read
 * in place, or every later field is read from the wrong spot.
 */
package com.bralator.melmeno.missing_pet.take_action.owner_contact_list.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.bralator.melmeno.pet.dto.RelationType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PetCaretakerUserDto(val owner: Boolean, val relation: RelationType, val user: SmallUserWithPhoneDto) :
    Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (owner) 1 else 0)
        // Stored by its constant name so the creator can rebuild it with RelationType.valueOf,
        // which throws if the name matches no constant.
        dest.writeString(relation.name)
        // Written inline rather than as a nested Parcelable, which is why the creator reads it
        // straight through SmallUserWithPhoneDto.CREATOR on the same parcel.
        user.writeToParcel(dest, flags);
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PetCaretakerUserDto> {
            override fun createFromParcel(parcel: Parcel): PetCaretakerUserDto {
                return PetCaretakerUserDto(
                    parcel.readInt() != 0,
                    RelationType.valueOf(parcel.readString()!!),
                    SmallUserWithPhoneDto.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<PetCaretakerUserDto?> = arrayOfNulls(size)
        }
    }
}
