/*
 * Describes a video with an optional cover image, a URL, a processing status, a duration and
 * dimensions, readable from JSON by Moshi and parcelled as a Parcelable. The parcel layout is
 * fixed by the order of writes in writeToParcel, which createFromParcel mirrors. The cover is
 * nested inline through ImageDetailsDto's own parcel methods.
 */
package com.bralator.melmeno.social.dto

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.bralator.melmeno.backend.dto.ImageDetailsDto
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class VideoDto (
    val id: String,
    val cover: ImageDetailsDto?,
    val videoUrl: String?,
    val status: VideoProcessingStatus,
    val duration: Int,
    val width: Int,
    val height: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.id)
        // The cover uses a presence flag, 0 for null and 1 followed by its fields. The reader
        // checks this flag before calling ImageDetailsDto.CREATOR.
        if (this.cover == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.cover.writeToParcel(out, flags)
        }
        out.writeString(this.videoUrl)
        // The status is stored by its enum constant name and restored with valueOf. A name that no
        // longer matches a constant makes valueOf throw IllegalArgumentException.
        out.writeString(this.status.name)
        out.writeInt(this.duration)
        out.writeInt(this.width)
        out.writeInt(this.height)
    }

    companion object CREATOR : Parcelable.Creator<VideoDto> {

        @SuppressLint("ParcelClassLoader")
        override fun createFromParcel(parcel: Parcel): VideoDto {
            // Reads id, cover flag and cover, videoUrl, status, duration, width and height, in
            // that order.
            return VideoDto(
                id = parcel.readString()!!,
                cover = if (parcel.readInt() == 0) null else ImageDetailsDto.CREATOR.createFromParcel(
                    parcel
                ),
                videoUrl = parcel.readString(),
                status = VideoProcessingStatus.valueOf(parcel.readString()!!),
                duration = parcel.readInt(),
                width = parcel.readInt(),
                height = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<VideoDto?> {
            return arrayOfNulls(size)
        }
    }
}
