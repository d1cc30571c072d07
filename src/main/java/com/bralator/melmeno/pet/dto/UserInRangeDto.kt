/*
 * Holds a user together with that user's relation type and can be read from JSON through a
 * Moshi-generated adapter or passed between Android components as a Parcelable. The parcel holds
 * the relation's enum name first and then the user's own parcel data, and createFromParcel reads
 * them back in that same order.
 */
package com.bralator.melmeno.pet.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.bralator.melmeno.social.dto.UserDetailsDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class UserInRangeDto(
    val relation: UserInRangeRelationType,
    val user: UserDetailsDto
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInRangeDto> = object : Parcelable.Creator<UserInRangeDto> {
            override fun createFromParcel(source: Parcel): UserInRangeDto {
                // Reads must follow the order in writeToParcel. The `!!` throws if the string is
                // null, and valueOf throws if the stored name matches no constant of
                // UserInRangeRelationType.
                val relation = UserInRangeRelationType.valueOf(source.readString()!!)
                val user = UserDetailsDto.CREATOR.createFromParcel(source)
                return UserInRangeDto(relation, user)
            }

            override fun newArray(size: Int): Array<UserInRangeDto?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(relation.name)
        user.writeToParcel(dest, flags)
    }
}
