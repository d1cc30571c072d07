/*
 * Holds a post's counters and flags and copies them through an Android Parcel in field order. The
 * creator reads the values back in the same order. Booleans travel as ints, 1 for true and 0 for
 * false. The nullable distance is prefixed with a presence flag. The operations object writes
 * itself in between the other fields.
 */
package com.bralator.melmeno.social.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PostMetadataDto(
    var comments: Int,
    val distance: Double?,
    val editable: Boolean,
    var liked: Boolean,
    var likes: Int,
    val operations: PostOperationDto,
    val shareUrl: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.comments)
        // A 0 marks a null distance; a 1 is followed by the double itself.
        if (this.distance == null) dest.writeInt(0) else {dest.writeInt(1); dest.writeDouble(this.distance!!)}
        // Parcel here carries booleans as ints, and the creator treats any nonzero value as true.
        dest.writeInt(if (this.editable) 1 else 0)
        dest.writeInt(if (this.liked) 1 else 0)
        dest.writeInt(this.likes)
        this.operations.writeToParcel(dest, flags)
        // writeString accepts null and readString returns it, so shareUrl needs no presence flag.
        dest.writeString(this.shareUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostMetadataDto> = PostMetadataParcelCreator()
    }

    class PostMetadataParcelCreator: Parcelable.Creator<PostMetadataDto> {
        override fun createFromParcel(source: Parcel): PostMetadataDto {
            // Kotlin evaluates arguments left to right, so these reads follow the written order;
            // reordering constructor parameters would misalign them.
            return PostMetadataDto(source.readInt(),
                if (source.readInt()== 0) null else source.readDouble(),
                source.readInt() != 0,
                source.readInt() != 0,
                source.readInt(),
                PostOperationDto.CREATOR.createFromParcel(source),
                source.readString())
        }

        override fun newArray(size: Int): Array<PostMetadataDto?> {
            return arrayOfNulls(size)
        }
    }
}
