/*
 * A behavioral issue that Moshi reads from JSON, that can travel in a Parcel, and that can be
 * built from a picked SelectableItem.
 */
package com.bralator.melmeno.pet.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.selectsearch.SelectableItem
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class BehavioralIssueDto(
    val id: String,
    val name: String,
    val category: String? = null
) : Parcelable {
    /**
     * Reads the fields in the same order that writeToParcel writes them; the !! throws if id or
     * name was written as null.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        name = parcel.readString()!!,
        category = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(category)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BehavioralIssueDto> = object : Parcelable.Creator<BehavioralIssueDto> {
            override fun createFromParcel(parcel: Parcel): BehavioralIssueDto = BehavioralIssueDto(parcel)

            override fun newArray(size: Int): Array<BehavioralIssueDto?> = arrayOfNulls(size)
        }

        /**
         * Copies the item's key into id and turns a null title into an empty name; category stays
         * null.
         */
        fun fromItem(item: SelectableItem) = BehavioralIssueDto(
            id = item.key,
            name = item.title.orEmpty()
        )
    }
}
