/*
 * Describes a popular-account suggestion that satisfies SuggestionItem and can be parsed by Moshi
 * and parceled. following is the only var, so callers can change the follow state in place, and
 * data-class equality and hashCode include it. The parcel layout runs in this order: following as
 * an int, id, image count and images, badgeUrl, message, profileImage, title. The creator reads
 * values back in exactly this order.
 */
package com.bralator.melmeno.social.dto

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.mention.SuggestionItem

import com.bralator.melmeno.backend.dto.ImageDetailsDto

@Keep
@JsonClass(generateAdapter = true)
data class SuggestionPopularAccountsDto(
    override var following: Boolean,
    override val id: String,
    override val images: List<ImageDetailsDto>,
    override val badgeUrl: String?,
    override val message: MessageContentDetailsDto,
    override val profileImage: ImageDetailsDto,
    override val title: String,
) : SuggestionItem, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The reader treats any nonzero value as true.
        out.writeInt(if (following) 1 else 0)
        out.writeString(id)
        // The count must come before the images so the reader knows how many to read.
        out.writeInt(images.size)
        images.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeString(badgeUrl)
        message.writeToParcel(out, flags)
        profileImage.writeToParcel(out, flags)
        out.writeString(title)
    }

    class SuggestionPopularAccountsDtoCreator : Parcelable.Creator<SuggestionPopularAccountsDto> {
        override fun createFromParcel(parcel: Parcel): SuggestionPopularAccountsDto {
            // These three values are read before the constructor call, and the rest are read
            // inside the argument list in written order, so the whole sequence has to mirror
            // writeToParcel.
            val following = parcel.readInt() != 0
            val id = parcel.readString()!!
            val size = parcel.readInt()
            return SuggestionPopularAccountsDto(
                following = following,
                id = id,
                images = ArrayList<ImageDetailsDto>(size).apply {
                    repeat(size) {
                        // Each image is read by ImageDetailsDto's own creator, consuming exactly
                        // what its writeToParcel wrote.
                        add(ImageDetailsDto.CREATOR.createFromParcel(parcel))
                    }
                },
                badgeUrl = parcel.readString(),
                message = MessageContentDetailsDto.CREATOR.createFromParcel(parcel),
                profileImage = ImageDetailsDto.CREATOR.createFromParcel(parcel),
                title = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<SuggestionPopularAccountsDto?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SuggestionPopularAccountsDto> = SuggestionPopularAccountsDtoCreator()
    }
}
