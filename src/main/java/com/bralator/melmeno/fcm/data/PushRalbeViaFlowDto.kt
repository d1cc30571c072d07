/*
 * Holds one push item with a post, user, action, optional pet and comment id, a dismissed flag and
 * a Long ts, and round-trips it through a Parcel. The writer and PushRalbeViaFlowDtoCreator share
 * one field order: id, post, dismissed, commentId, user, action, pet, ts. Changing the order on
 * one side alone shifts every later read.
 */
package com.bralator.melmeno.fcm.data

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PushRalbeViaFlowDto(
    val id: String,
    val post: PushSocialPostDto,
    val dismissed: Boolean,
    val commentId: String?,
    val user: PushSocialUserDto,
    val action: PushRalbeViaFlowActionType,
    val pet: PushPetDto?,
    val ts: Long
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // post and user are non-null, so they are written directly with no presence flag.
        post.writeToParcel(out, flags)
        // The Boolean is stored as an int, and the reader treats any non-zero value as true.
        out.writeInt(if (dismissed) 1 else 0)
        out.writeString(commentId)
        user.writeToParcel(out, flags)
        out.writeString(action.name)
        // pet is preceded by 0 for null, or by 1 and then its own fields, so a missing pet costs
        // one int before ts.
        if (pet == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            pet.writeToParcel(out, flags)
        }
        out.writeLong(ts)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushRalbeViaFlowDto> = PushRalbeViaFlowDtoCreator()
    }

    class PushRalbeViaFlowDtoCreator : Parcelable.Creator<PushRalbeViaFlowDto> {
        /**
         * parcelableCreator looks up each nested type's CREATOR, and action is rebuilt with
         * valueOf, which throws on an unknown name.
         */
        override fun createFromParcel(parcel: Parcel): PushRalbeViaFlowDto = PushRalbeViaFlowDto(
            id = parcel.readString()!!,
            post = parcelableCreator<PushSocialPostDto>().createFromParcel(parcel),
            dismissed = parcel.readInt() != 0,
            commentId = parcel.readString(),
            user = parcelableCreator<PushSocialUserDto>().createFromParcel(parcel),
            action = PushRalbeViaFlowActionType.valueOf(parcel.readString()!!),
            pet = if (parcel.readInt() == 0) null else parcelableCreator<PushPetDto>().createFromParcel(parcel),
            ts = parcel.readLong()
        )

        override fun newArray(size: Int): Array<PushRalbeViaFlowDto?> = arrayOfNulls(size)
    }
}
