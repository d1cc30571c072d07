/*
 * Holds one suggestion entry: an id, four optional lists of suggestion items and a type. Moshi
 * builds it from JSON through a generated adapter, and Android passes it between components as a
 * Parcelable. writeToParcel and SuggestionDetailsDtoCreator.createFromParcel must stay in
 * lockstep. Both use the same order: the id, then each list as a presence flag, a count and the
 * items, then the type's name. Each item is written by its own writeToParcel and read back by that
 * type's CREATOR, so the item formats nest inside this one. Reordering one side alone misreads
 * every later value.
 */
package com.bralator.melmeno.social.dto

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
@JsonClass(generateAdapter = true)
data class SuggestionDetailsDto(
    val id: String,
    val petsNearby: List<SuggestionPetsNearbyDto>?,
    val popularAccounts: List<SuggestionPopularAccountsDto>?,
    val popularHashtags: List<SuggestionPopularHashtagsDto>?,
    val popularPets: List<SuggestionPopularPetsDto>?,
    val suggestionType: SuggestionType,
) : Parcelable {
    /**
     * Returns 0, so no CONTENTS_FILE_DESCRIPTOR bit is reported for this object.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // A null list writes only the flag 0, while an empty list writes 1 and then a size of 0,
        // so null and empty stay distinct after a round trip.
        if (petsNearby == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // For example, two nearby pets write 1, then 2, then each pet's four strings in turn.
            out.writeInt(petsNearby.size)
            petsNearby.forEach {
                it.writeToParcel(out, flags)
            }
        }
        // This list and the next two use the same flag, count and items layout as petsNearby.
        if (popularAccounts == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(popularAccounts.size)
            popularAccounts.forEach {
                it.writeToParcel(out, flags)
            }
        }
        if (popularHashtags == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(popularHashtags.size)
            popularHashtags.forEach {
                it.writeToParcel(out, flags)
            }
        }
        if (popularPets == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(popularPets.size)
            popularPets.forEach {
                it.writeToParcel(out, flags)
            }
        }
        // The type is written as its constant name, and valueOf reads it back on the other side.
        out.writeString(suggestionType.name)
    }

    class SuggestionDetailsDtoCreator : Parcelable.Creator<SuggestionDetailsDto> {
        /**
         * Kotlin evaluates the named arguments top to bottom, so this argument order is the read
         * order and must match writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): SuggestionDetailsDto {
            return SuggestionDetailsDto(
                id = parcel.readString()!!,
                petsNearby = if (parcel.readInt() == 0) {
                    null
                } else {
                    // The size is read before any items and also presizes the ArrayList.
                    val size = parcel.readInt()
                    ArrayList<SuggestionPetsNearbyDto>(size).apply {
                        repeat(size) {
                            add(SuggestionPetsNearbyDto.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                popularAccounts = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    ArrayList<SuggestionPopularAccountsDto>(size).apply {
                        repeat(size) {
                            add(SuggestionPopularAccountsDto.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                popularHashtags = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    ArrayList<SuggestionPopularHashtagsDto>(size).apply {
                        repeat(size) {
                            add(SuggestionPopularHashtagsDto.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                popularPets = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    ArrayList<SuggestionPopularPetsDto>(size).apply {
                        repeat(size) {
                            add(SuggestionPopularPetsDto.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                suggestionType = SuggestionType.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<SuggestionDetailsDto?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SuggestionDetailsDto> = SuggestionDetailsDtoCreator()
    }
}
