/*
 * Carries one article's id, title, body and optional section id as a Parcelable. writeToParcel
 * writes the fields in a fixed order, and the nested creator reads them back in that same order.
 */
package com.bralator.melmeno.zendesk.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ArticleDto(
    val id: Long,
    val title: String?,
    val body: String?,
    val sectionId: Long?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeLong(id)
        out.writeString(title)
        out.writeString(body)
        // A leading flag tells whether a sectionId follows
        if (sectionId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(sectionId)
        }
    }

    class ArticleParcelCreator : Parcelable.Creator<ArticleDto> {

        /**
         * Reads the fields in exactly the order writeToParcel wrote them. The int flag decides
         * whether a section id long follows: 0 gives null, and anything else reads the long.
         */
        override fun createFromParcel(parcel: Parcel): ArticleDto {
            return ArticleDto(
                id = parcel.readLong(),
                title = parcel.readString(),
                body = parcel.readString(),
                sectionId = if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(i: Int): Array<ArticleDto?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleDto> = ArticleParcelCreator()
    }

}
