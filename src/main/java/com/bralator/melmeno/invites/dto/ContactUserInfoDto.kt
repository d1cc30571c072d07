/*
 * Carries one contact's user info, built from JSON by a Moshi-generated adapter and passed between
 * Android components as a Parcel. writeToParcel writes the fields in a fixed order, and
 * Creator.createFromParcel reads them back in that same order, so any field change must touch
 * both. Booleans travel as 1/0 ints, enums as their names, and pets as a count followed by each
 * pet's own parcel form.
 */
package com.bralator.melmeno.invites.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ContactUserInfoDto(
    val following: Boolean,
    val guardian: Boolean,
    val id: String,
    val imageUrl: String?,
    val badgeUrl: String?,
    val inviteId: String?,
    val name: String,
    val pets: List<UserPetInfoDto>,
    val phone: String?,
    val status: InviteStatus,
    val superscout: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(if (following) 1 else 0)
            writeInt(if (guardian) 1 else 0)
            writeString(id)
            writeString(imageUrl)
            writeString(badgeUrl)
            writeString(inviteId)
            writeString(name)
            // The count comes first so the reader knows how many UserPetInfoDto records follow. An
            // empty list writes only 0.
            writeInt(pets.size)
            for (p in pets) {
                p.writeToParcel(this, flags)
            }
            writeString(phone)
            // The status is stored by name. On read, valueOf throws if the name matches no
            // constant.
            writeString(status.name)
            writeInt(if (superscout) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<ContactUserInfoDto> {
        override fun createFromParcel(parcel: Parcel): ContactUserInfoDto = with(parcel) {
            ContactUserInfoDto(
                readInt() != 0,
                readInt() != 0,
                readString()!!,
                readString(),
                readString(),
                readString(),
                readString()!!,
                readInt().let { count ->
                    ArrayList<UserPetInfoDto>(count).apply {
                        repeat(count) {
                            add(UserPetInfoDto.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                readString(),
                InviteStatus.valueOf(readString()!!),
                readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ContactUserInfoDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ContactUserInfoDto> = Creator()
    }
}
