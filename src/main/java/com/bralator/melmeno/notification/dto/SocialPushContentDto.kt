/*
 * Holds one social push notification, parsed from JSON by a generated Moshi adapter and flattened
 * into a Parcel. Nested pet, post and user objects write into the same Parcel through their own
 * writeToParcel and are rebuilt by their CREATORs. This works only if every field keeps the same
 * order on both sides.
 */
package com.bralator.melmeno.notification.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SocialPushContentDto(
    val action: SocialPushContentAction,
    val commentId: String?,
    var dismissed: Boolean,
    val id: String,
    val pet: PushPetDetailsDto?,
    val post: SocialPushPostDetailsDto?,
    val ts: Long,
    val user: PushUserDetailsDto
) : Parcelable
{
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int)
    {
        // The enum goes in by name, and valueOf throws IllegalArgumentException on read if that
        // name is not a constant.
        out.writeString(action.name)
        out.writeString(commentId)
        // Since dismissed is a var, the Parcel records its value at write time; any non-zero int
        // reads back as true.
        out.writeInt(if (dismissed) 1 else 0)
        out.writeString(id)

        // A 0/1 flag comes before each nullable nested object so the reader knows whether to call
        // that object's CREATOR.
        if (pet == null)
        {
            out.writeInt(0)
        }
        else
        {
            out.writeInt(1)
            pet.writeToParcel(out, flags)
        }

        if (post == null)
        {
            out.writeInt(0)
        }
        else
        {
            out.writeInt(1)
            post.writeToParcel(out, flags)
        }

        out.writeLong(ts)
        // user is required, so it is written last with no flag and always read back.
        user.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<SocialPushContentDto>
    {
        /**
         * Any change to the read order here must be mirrored in writeToParcel, or every later read
         * misaligns.
         */
        override fun createFromParcel(parcel: Parcel) = SocialPushContentDto(
            SocialPushContentAction.valueOf(parcel.readString()!!),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString()!!,
            if (parcel.readInt() == 0)
                null
            else
                PushPetDetailsDto.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0)
                null
            else
                SocialPushPostDetailsDto.CREATOR.createFromParcel(parcel),
            parcel.readLong(),
            PushUserDetailsDto.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<SocialPushContentDto>(size)
    }
}
