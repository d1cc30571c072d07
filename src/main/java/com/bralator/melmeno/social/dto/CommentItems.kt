/*
 * Wraps a list of comments with a refresh flag and parcels them in a fixed order. The item count
 * goes first, then each comment in CommentDetailsDto's own parcel format, then the flag. The
 * creator reads everything back in that same order.
 */
package com.bralator.melmeno.social.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CommentItems(
    val items: List<CommentDetailsDto>,
    val refresh: Boolean,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The count comes first so the reader knows how many comment records follow. With zero
            // items, only the count and the flag are written.
            writeInt(items.size)
            items.forEach { it.writeToParcel(parcel, flags) }
            writeInt(if (refresh) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentItems> = CommentItemsCreator()
    }

    class CommentItemsCreator : Parcelable.Creator<CommentItems> {
        private val commentDetailsParcelableCreator = CommentDetailsDto.CREATOR

        @Suppress("DEPRECATION")
        override fun createFromParcel(parcel: Parcel): CommentItems {
            val commentsSize = parcel.readInt()
            val commentsTmp = ArrayList<CommentDetailsDto>(commentsSize)
            var objectIndex = 0
            while (objectIndex < commentsSize) {
                commentsTmp.add(commentDetailsParcelableCreator.createFromParcel(parcel))
                objectIndex++
            }
            // refresh is read only after every comment record, because it sits last in the parcel.
            val refresh = parcel.readInt() != 0
            return CommentItems(commentsTmp, refresh)
        }

        override fun newArray(size: Int): Array<CommentItems?> = arrayOfNulls(size)
    }
}
