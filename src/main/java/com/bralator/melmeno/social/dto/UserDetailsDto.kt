/*
 * Carries a user's profile, a mutable follow flag and two optional lists of pet summaries, built
 * by Moshi from JSON and passed between Android components as a Parcelable. writeToParcel and
 * createFromParcel must stay in step field by field. Each pet is written inline through
 * UserPetDetailsDto's own parcel methods.
 */
package com.bralator.melmeno.social.dto

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.util.ArrayList

@Keep
@JsonClass(generateAdapter = true)
data class UserDetailsDto(
    val id: String,
    val imageUrl: String?,
    val badgeUrl: String?,
    val name: String,
    val phone: String?,
    var following: Boolean,
    val ownedPets: List<UserPetDetailsDto>?,
    val sharedPets: List<UserPetDetailsDto>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.id)
        out.writeString(this.imageUrl)
        out.writeString(this.badgeUrl)
        out.writeString(this.name)
        out.writeString(this.phone)
        // The Boolean goes in as an int, 1 or 0; the reader treats any nonzero value as true.
        out.writeInt(if (this.following) 1 else 0)
        // Each nullable list is encoded as a presence flag (0 for null, 1 for present), then the
        // count, then each element inline. For example, two owned pets write 1, 2 and then each
        // pet's three strings. An empty list writes 1, 0 and comes back as an empty list, not
        // null.
        if (this.ownedPets == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.ownedPets.size)
            for (dto in this.ownedPets) {
                // The element is written directly rather than through writeParcelable, so no class
                // name is stored. The reader must therefore call
                // UserPetDetailsDto.createFromParcel itself.
                dto.writeToParcel(out, flags)
            }
        }
        if (this.sharedPets == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.sharedPets.size)
            for (dto in this.sharedPets) {
                dto.writeToParcel(out, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<UserDetailsDto> {

        @SuppressLint("ParcelClassLoader")
        override fun createFromParcel(parcel: Parcel): UserDetailsDto {
            // Reads follow the exact write order: id, imageUrl, badgeUrl, name, phone, following,
            // ownedPets, sharedPets. The !! on id and name throws if those slots held null.
            return UserDetailsDto(
                id = parcel.readString()!!,
                imageUrl = parcel.readString(),
                badgeUrl = parcel.readString(),
                name = parcel.readString()!!,
                phone = parcel.readString(),
                following = parcel.readInt() != 0,
                ownedPets = if (parcel.readInt() == 0) {
                    null
                } else {
                    // The count comes straight after the presence flag and sizes the list up
                    // front. The loop then consumes exactly that many inline pets, which leaves
                    // the parcel positioned at the sharedPets flag.
                    val count = parcel.readInt()
                    val list: ArrayList<UserPetDetailsDto> = ArrayList(count)
                    repeat (count) {
                        list.add(UserPetDetailsDto.createFromParcel(parcel))
                    }
                    list
                },
                sharedPets = if (parcel.readInt() == 0) {
                    null
                } else {
                    val count = parcel.readInt()
                    val list: ArrayList<UserPetDetailsDto> = ArrayList(count)
                    repeat (count) {
                        list.add(UserPetDetailsDto.createFromParcel(parcel))
                    }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<UserDetailsDto?> {
            return arrayOfNulls(size)
        }
    }
}
