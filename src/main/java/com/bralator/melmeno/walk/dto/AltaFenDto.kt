/*
 * Holds one walk record that Moshi converts to and from JSON and that Android passes between
 * components as a Parcelable. The secondary constructor builds it from a local walk record, and
 * the parcel writer and AltaFenCreator must handle fields in the same order. The nested pet, user
 * and activity objects use their own parcel code, so any change to those classes also changes this
 * layout.
 */
package com.bralator.melmeno.walk.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.walk.model.WalkLocalDto

import com.bralator.common.models.SmallPet
import com.bralator.common.models.SmallUser
import com.bralator.melmeno.walk.data.WalkStatus
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AltaFenDto(
    val id: String,
    val startDate: Long,
    val endDate: Long?,
    val status: WalkStatus,
    val distance: Double,
    var mapImageUrl: String?,
    val pet: SmallPet,
    val user: SmallUser,
    var notes: String?,
    val actions: List<WalkPetActivityDto>,
    val durationSeconds: Long,
) : Parcelable {
    /**
     * Status is ACTIVE while the local end time is null, otherwise DONE. Duration is divided by
     * 1000 with integer division, so 90500 ms becomes 90 seconds and the remainder is dropped.
     */
    constructor(walkLocalDto: WalkLocalDto) : this(
        walkLocalDto.id,
        walkLocalDto.startTime,
        walkLocalDto.endTime,
        if (walkLocalDto.endTime == null) WalkStatus.ACTIVE else WalkStatus.DONE,
        walkLocalDto.distance,
        walkLocalDto.mapImageUrl,
        SmallPet(
            walkLocalDto.petId,
            walkLocalDto.petName,
            walkLocalDto.petPhotoUrl,
        ),
        SmallUser(
            walkLocalDto.userId,
            walkLocalDto.userName,
            walkLocalDto.userPhoto
        ),
        walkLocalDto.walkNotes,
        walkLocalDto.walkActivities.map(::WalkPetActivityDto),
        walkLocalDto.walkDuration / 1000
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(id)
            writeLong(startDate)
            // A 0/1 flag comes before the nullable end date so the reader knows whether a long
            // follows. Writing nothing for null would shift every later field.
            if (endDate == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(endDate)
            }
            // The status is stored by enum name and read back with valueOf, so renaming a
            // WalkStatus constant breaks parcels written before the rename.
            writeString(status.name)
            writeDouble(distance)
            writeString(mapImageUrl)
            pet.writeToParcel(this, flags)
            user.writeToParcel(this, flags)
            writeString(notes)
            // The count prefix tells createFromParcel how many activities to read through
            // List(readInt()).
            writeInt(actions.size)
            actions.forEach {
                it.writeToParcel(this, flags)
            }
            writeLong(durationSeconds)
        }
    }

    class AltaFenCreator : Parcelable.Creator<AltaFenDto> {
        /**
         * Reads must follow the exact order of writeToParcel. The non-null assertions fail if the
         * id or status string is missing.
         */
        override fun createFromParcel(parcel: Parcel): AltaFenDto = parcel.run {
            AltaFenDto(
                readString()!!,
                readLong(),
                if (readInt() == 0) null else readLong(),
                WalkStatus.valueOf(readString()!!),
                readDouble(),
                readString(),
                SmallPet.CREATOR.createFromParcel(parcel),
                SmallUser.CREATOR.createFromParcel(parcel),
                readString(),
                List(readInt()) {
                    WalkPetActivityDto.CREATOR.createFromParcel(parcel)
                },
                readLong()
            )
        }

        override fun newArray(size: Int): Array<AltaFenDto?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AltaFenDto> = AltaFenCreator()
    }
}
