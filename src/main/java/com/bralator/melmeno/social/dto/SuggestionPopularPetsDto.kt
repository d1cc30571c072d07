/*
 * Carries one pet suggestion that Moshi decodes from JSON and Android can send as a Parcelable.
 * Unlike the hashtag suggestion, id is written before the image list, and badgeUrl comes before
 * title. CREATOR.createFromParcel mirrors exactly the order used by writeToParcel, so a field
 * moved in one method must move in the other.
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
data class SuggestionPopularPetsDto(
    override var following: Boolean,
    override val id: String,
    override val images: List<ImageDetailsDto>,
    override val message: MessageContentDetailsDto,
    override val profileImage: ImageDetailsDto,
    override val badgeUrl: String? = null,
    override val title: String
) : SuggestionItem, Parcelable
{

    companion object CREATOR : Parcelable.Creator<SuggestionPopularPetsDto>
    {
        override fun createFromParcel(parcel: Parcel): SuggestionPopularPetsDto
        {
            return SuggestionPopularPetsDto(
                following = parcel.readInt() != 0,
                id = parcel.readString()!!,
                images = mutableListOf<ImageDetailsDto>().apply { repeat(parcel.readInt()) { add(ImageDetailsDto.CREATOR.createFromParcel(parcel)) } },
                message = MessageContentDetailsDto.CREATOR.createFromParcel(parcel),
                profileImage = ImageDetailsDto.CREATOR.createFromParcel(parcel),
                badgeUrl = parcel.readString(),
                title = parcel.readString()!!

            )
        }
        override fun newArray(size: Int): Array<SuggestionPopularPetsDto?>
                = arrayOfNulls(size)
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.apply {
            // The Boolean travels as an Int: 1 for true, 0 for false.
            writeInt(if (following) 1 else 0)

            writeString(id)
            writeInt(images.size)
            images.forEach { it.writeToParcel(parcel, flags) }
            message.writeToParcel(parcel, flags)
            profileImage.writeToParcel(parcel, flags)
            writeString(badgeUrl)
            writeString(title)
            }
    }
}
