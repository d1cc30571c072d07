/*
 * Carries one hashtag suggestion that Moshi turns from JSON into an object through a generated
 * adapter, and that Android can pass between components as a Parcelable. writeToParcel writes the
 * fields in a fixed order, and CREATOR.createFromParcel reads them back in that same order, so the
 * two must always change together. Nested images, message and profile image write and read
 * themselves through their own writeToParcel and CREATOR.
 */
package com.bralator.melmeno.social.dto

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.bralator.melmeno.backend.dto.ImageDetailsDto

import app.mention.SuggestionItem

@Keep
@JsonClass(generateAdapter = true)
data class SuggestionPopularHashtagsDto(
    override var following: Boolean,
    override val images: List<ImageDetailsDto>,
    override val id: String,
    override val message: MessageContentDetailsDto,
    override val profileImage: ImageDetailsDto,
    override val title: String,
    override val badgeUrl: String? = null
) : SuggestionItem, Parcelable
{

    companion object CREATOR : Parcelable.Creator<SuggestionPopularHashtagsDto>
    {
        override fun createFromParcel(parcel: Parcel): SuggestionPopularHashtagsDto
        {
            // The image count is read first and drives repeat, so a stored count of 3 reads three
            // ImageDetailsDto records before id is read.
            return SuggestionPopularHashtagsDto(
                following = parcel.readInt() != 0,
                images = mutableListOf<ImageDetailsDto>().apply { repeat(parcel.readInt()) { add(ImageDetailsDto.CREATOR.createFromParcel(parcel)) } },
                id             = parcel.readString()!!,
                message        = MessageContentDetailsDto.CREATOR.createFromParcel(parcel),
                profileImage   = ImageDetailsDto.CREATOR.createFromParcel(parcel),
                title          = parcel.readString()!!,
                badgeUrl       = parcel.readString()
            )
        }
        override fun newArray(size: Int): Array<SuggestionPopularHashtagsDto?>
                = arrayOfNulls(size)
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.apply {
            // following is stored as 1 or 0 and decoded as readInt() != 0.
            writeInt(if (following) 1 else 0)
            writeInt(images.size)
            images.forEach { it.writeToParcel(parcel, flags) }

            writeString(id)
            message.writeToParcel(parcel, flags)
            profileImage.writeToParcel(parcel, flags)
            writeString(title)
            writeString(badgeUrl)
        }
    }
}
