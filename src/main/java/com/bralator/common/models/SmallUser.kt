/*
 * Carries a user's id, name, image URL and optional relation. It is decoded from JSON through a
 * generated Moshi adapter and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR must use the same field order: three strings, then an int flag, then the relation's enum
 * name only when the flag is 1.
 */
package com.bralator.common.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.bralator.melmeno.pet.dto.RelationType
import com.squareup.moshi.JsonClass
import user.UserInfo

@Keep
@JsonClass(generateAdapter = true)
class SmallUser(
    override val id: String?,
    override val name: String?,
    override val imageUrl: String?,
    val relation: RelationType? = null
): UserInfo, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SmallUser> = object : Parcelable.Creator<SmallUser> {
            // Reads the fields in exactly the order writeToParcel wrote them. A flag of 0 gives a
            // null relation; any other value reads the next string and resolves it with
            // RelationType.valueOf, so that string must match a constant name.
            override fun createFromParcel(source: Parcel) = SmallUser(
                id = source.readString(),
                name = source.readString(),
                imageUrl = source.readString(),
                relation = if (source.readInt() == 0) null else RelationType.valueOf(source.readString()!!)
            )
            override fun newArray(size: Int) = arrayOfNulls<SmallUser>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(imageUrl)
        // The flag tells the reader whether a name string follows. For example, a null relation
        // writes only 0, while a present relation writes 1 and then its name.
        if (relation == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(relation.name)
        }
    }
}
