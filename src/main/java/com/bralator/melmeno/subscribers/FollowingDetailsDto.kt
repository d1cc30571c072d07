/*
 * Carries three optional result lists (hashtags, pets and users) that Moshi fills from JSON and
 * that can be passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must agree on one positional layout: for each list in the order
 * hashtags, pets, users, a presence flag, then a count, then the elements, each packed by its own
 * type's Parcelable code.
 */
package com.bralator.melmeno.subscribers

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.bralator.melmeno.search.results.dto.HashTagSearchResultDto
import com.bralator.melmeno.search.results.dto.PetSearchResultDto
import com.bralator.melmeno.social.dto.UserDetailsDto
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class FollowingDetailsDto(
    val hashtags: MutableList<HashTagSearchResultDto>?,
    val pets: MutableList<PetSearchResultDto>?,
    val users: MutableList<UserDetailsDto>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For each list, null writes a single 0; otherwise it writes 1, then the size, then each
     * element. For example, two pets write 1, 2, and then the two pet records. An empty list
     * writes 1, 0, so it stays distinct from null when read back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        when {
            hashtags == null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(hashtags.size)
                hashtags.forEach { it.writeToParcel(out, flags) }
            }
        }
        when {
            pets == null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(pets.size)
                pets.forEach { it.writeToParcel(out, flags) }
            }
        }
        when {
            users == null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(users.size)
                users.forEach { it.writeToParcel(out, flags) }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<FollowingDetailsDto> {
        override fun createFromParcel(parcel: Parcel): FollowingDetailsDto {
            // Arguments are evaluated in parameter order, so the reads follow the write order
            // hashtags, pets, users; reordering either side would misread the stream.
            return FollowingDetailsDto(
                when (parcel.readInt()) {
                    // Any flag other than 0 counts as present. The next int is then taken as the
                    // element count, and that many elements are built in sequence.
                    0 -> null
                    else -> MutableList(parcel.readInt()) {
                        HashTagSearchResultDto.CREATOR.createFromParcel(parcel)
                    }
                },
                when (parcel.readInt()) {
                    0 -> null
                    else -> MutableList(parcel.readInt()) {
                        PetSearchResultDto.CREATOR.createFromParcel(parcel)
                    }
                },
                when (parcel.readInt()) {
                    0 -> null
                    else -> MutableList(parcel.readInt()) {
                        UserDetailsDto.CREATOR.createFromParcel(parcel)
                    }
                },
            )
        }

        override fun newArray(size: Int): Array<FollowingDetailsDto?> {
            // Slots start as null and are filled by the caller.
            return Array(size) { null }
        }
    }
}
