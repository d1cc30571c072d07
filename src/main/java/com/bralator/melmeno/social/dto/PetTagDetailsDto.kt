/*
 * Carries a pet tag's details, read from JSON by a Moshi-generated adapter and passed between
 * Android components as a Parcelable. writeToParcel and createFromParcel must keep the same order:
 * a presence flag for lost, its value only if present, then the three strings.
 */
package com.bralator.melmeno.social.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PetTagDetailsDto(
    val lost: Boolean?,
    val petId: String,
    val petImageUrl: String,
    val petName: String
): Parcelable {
    class PetTagDetailsCreator: Parcelable.Creator<PetTagDetailsDto> {
        override fun createFromParcel(source: Parcel): PetTagDetailsDto {
            return PetTagDetailsDto(
                when (source.readInt()) {
                    0 -> null
                    else -> source.readInt() != 0
                },
                source.readString()!!, source.readString()!!,
                source.readString()!!)
        }

        override fun newArray(size: Int): Array<out PetTagDetailsDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PetTagDetailsDto> = PetTagDetailsCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(when(lost) {
            null -> 0
            else -> 1
        })
        // The value itself is written only when present
        if (lost != null) {
            dest.writeInt(when(lost) {
                true -> 1
                else -> 0
            })
        }
        // Read back in this same order, and each string is asserted non-null.
        dest.writeString(petId)
        dest.writeString(petImageUrl)
        dest.writeString(petName)
    }
}
