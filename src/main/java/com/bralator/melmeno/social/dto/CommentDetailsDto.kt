/*
 * Carries one comment's details, decoded from JSON by the Moshi-generated adapter and passed
 * between Android components as a Parcelable. writeToParcel lays the fields out in a fixed order,
 * and CommentDetailsDtoCreator.createFromParcel reads them back in exactly that order. Any field
 * that is added, removed or reordered must therefore change on both sides together. Each nullable
 * field is preceded by an int flag, 0 for null and 1 for present. Lists put their size after the
 * flag, and nested objects use their own writeToParcel and CREATOR.
 */
package com.bralator.melmeno.social.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.bralator.melmeno.backend.dto.ImageDetailsDto
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CommentDetailsDto constructor(
    val createdTimestamp: Long,
    val editable: Boolean,
    val id: String,
    var liked: Boolean,
    var likes: Int,
    var message: MessageContentDetailsDto?,
    val postId: String,
    val ownedPets: List<UserPetDetailsDto>?,
    val sharedPets: List<UserPetDetailsDto>?,
    val updatedTimestamp: Long?,
    val user: UserDetailsDto,
    val image: ImageDetailsDto?,
    val video: VideoDto?,
    var urlPreview: UrlPreviewDto?,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Booleans are stored as ints, 1 for true and 0 for false, and the reader treats any non-zero
     * value as true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(createdTimestamp)
            writeInt(if (editable) 1 else 0)
            writeString(id)
            writeInt(if (liked) 1 else 0)
            writeInt(likes)
            // message is a var, so Kotlin cannot smart-cast it after the null check, which is why
            // the branch below needs !! to write it.
            if (this@CommentDetailsDto.message == null) {
                writeInt(0)
            } else {
                writeInt(1)
                this@CommentDetailsDto.message!!.writeToParcel(parcel, flags)
            }
            writeString(postId)
            // For example, two owned pets write 1, then 2, then both pet records. A null list
            // writes only 0, and an empty list writes 1 then 0.
            if (ownedPets == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(ownedPets.size)
                ownedPets.forEach { it.writeToParcel(parcel, flags) }
            }
            if (sharedPets == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(sharedPets.size)
                sharedPets.forEach { it.writeToParcel(parcel, flags) }
            }
            if (updatedTimestamp == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(updatedTimestamp)
            }
            // user is non-null, so it is written with no presence flag, and the reader calls its
            // creator unconditionally.
            user.writeToParcel(parcel, flags)
            if (image == null) {
                writeInt(0)
            } else {
                writeInt(1)
                image.writeToParcel(parcel, flags)
            }
            if (video == null) {
                writeInt(0)
            } else {
                writeInt(1)
                video.writeToParcel(parcel, flags)
            }
            if (urlPreview == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // As with message, urlPreview is a var, hence the !! after the null check.
                urlPreview!!.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentDetailsDto> = CommentDetailsDtoCreator()
    }

    class CommentDetailsDtoCreator : Parcelable.Creator<CommentDetailsDto> {
        /**
         * The nested creators are fetched once per creator instance and reused for every field and
         * list element.
         */
        private val userPetDetailsParcelableCreator = UserPetDetailsDto.CREATOR
        private val messageContentParcelableCreator = MessageContentDetailsDto.CREATOR
        private val userParcelableCreator = UserDetailsDto.CREATOR
        private val imageParcelableCreator = ImageDetailsDto.CREATOR
        private val videoParcelableCreator = VideoDto.CREATOR
        private val urlPreviewParcelableCreator = UrlPreviewDto.CREATOR

        @Suppress("DEPRECATION")
        override fun createFromParcel(parcel: Parcel): CommentDetailsDto {
            val bodyCreatedOn = parcel.readLong()
            val canEdit = parcel.readInt() != 0
            // id and postId are non-null in the constructor, so a null string in the parcel throws
            // here instead of building the object.
            val commentId = parcel.readString()!!
            val liked = parcel.readInt() != 0
            val likes = parcel.readInt()
            val message =
                if (parcel.readInt() == 0) null else messageContentParcelableCreator.createFromParcel(
                    parcel
                )
            val postId = parcel.readString()!!
            // each list is preceded by a presence flag, then its size
            val ownedPets =
                when {
                    parcel.readInt() == 0 -> null
                    else -> {
                        val petListSize = parcel.readInt()
                        // The size read from the parcel sets the initial capacity, and then
                        // exactly that many pet records are read in sequence.
                        val ownedPetsTmp = ArrayList<UserPetDetailsDto>(petListSize)
                        var objectIndex = 0
                        while (objectIndex < petListSize) {
                            ownedPetsTmp.add(
                                userPetDetailsParcelableCreator.createFromParcel(parcel)
                            )
                            objectIndex++
                        }
                        ownedPetsTmp
                    }
                }
            val sharedPets =
                when {
                    parcel.readInt() == 0 -> null
                    else -> {
                        val sharedPetsListSize = parcel.readInt()
                        val sharedPetsTmp = ArrayList<UserPetDetailsDto>(sharedPetsListSize)
                        var objectIndex = 0
                        while (objectIndex < sharedPetsListSize) {
                            sharedPetsTmp.add(
                                userPetDetailsParcelableCreator.createFromParcel(parcel)
                            )
                            objectIndex++
                        }
                        sharedPetsTmp
                    }
                }
            // The long is consumed only when the flag is non-zero, matching the writer, which
            // skips it for null.
            val updatedTimestamp = if (parcel.readInt() == 0) null else parcel.readLong()
            val user = userParcelableCreator.createFromParcel(parcel)
            val image =
                if (parcel.readInt() == 0) null else imageParcelableCreator.createFromParcel(
                    parcel
                )
            val video =
                if (parcel.readInt() == 0) null else videoParcelableCreator.createFromParcel(
                    parcel
                )
            val urlPreview =
                if (parcel.readInt() == 0) null else urlPreviewParcelableCreator.createFromParcel(
                    parcel
                )
            return CommentDetailsDto(
                bodyCreatedOn,
                canEdit,
                commentId,
                liked,
                likes,
                message,
                postId,
                ownedPets,
                sharedPets,
                updatedTimestamp,
                user,
                image,
                video,
                urlPreview,
            )
        }

        /**
         * Returns an array of nulls of the requested size, as the Creator contract expects.
         */
        override fun newArray(size: Int): Array<CommentDetailsDto?> = arrayOfNulls(size)
    }
}
