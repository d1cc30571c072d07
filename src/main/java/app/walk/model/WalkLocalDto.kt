/*
 * A mutable, parcelable record of one walk, holding pet and user details, timing, distance and the
 * activities logged along the way. During a walk, addDistance, incrementDuration, addActivity and
 * removeLastActivity change it in place. toWalkSummary turns it into a display-ready WalkSummary.
 * The secondary constructor builds an already-uploaded walk from an AltaFenDto. writeToParcel and
 * CREATOR must keep the same field order, including the endTime presence flag and the activity
 * count prefix.
 */
package app.walk.model

import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import app.core.TimeFormatter
import app.core.DateFormatKt.formatFullDate
import app.logging.Logger
import app.walk.data.ActivityType
import app.walk.data.UnitFormatter
import com.bralator.melmeno.walk.dto.AltaFenDto

data class WalkLocalDto(
    val id: String,
    val petId: String,
    val petName: String,
    val petPhotoUrl: String,
    val startTime: Long,
    var endTime: Long?,
    var distance: Double,
    var walkDuration: Long,
    val walkActivities: MutableList<PetWalkActivityDto>,
    val walkNotes: String,
    val walkUploaded: Boolean = false,
    val userId: String? = null,
    val userName: String? = null,
    val userPhoto: String? = null,
    val mapImageUrl: String? = null,
) : Parcelable {
    /**
     * durationSeconds is converted to milliseconds, so 90 s becomes 90000. walkUploaded is set to
     * true and userId to null, and missing pet image or notes become empty strings.
     */
    constructor(altaFenDto: AltaFenDto) : this(
        altaFenDto.id,
        altaFenDto.pet.id,
        altaFenDto.pet.name,
        altaFenDto.pet.imageUrl ?: "",
        altaFenDto.startDate,
        altaFenDto.endDate,
        altaFenDto.distance,
        altaFenDto.durationSeconds * 1000L,
        altaFenDto.actions.map { PetWalkActivityDto(it) }.toMutableList(),
        altaFenDto.notes ?: "",
        true,
        null,
        altaFenDto.user.name,
        altaFenDto.user.imageUrl,
        altaFenDto.mapImageUrl
        )

    /**
     * Both counts are recomputed on every read by scanning walkActivities, so they always reflect
     * the current list.
     */
    val peeCount: Int
        get() = walkActivities.count { it.type == ActivityType.PEE }
    val poopCount: Int
        get() = walkActivities.count { it.type == ActivityType.POOP }

    fun addDistance(distance: Double) {
        this.distance += distance
        Logger.log(Log.DEBUG, "UpdateWalkTag", "updateDistance, current walk distance = ${this.distance}")
    }

    /**
     * Each call adds exactly 1000 ms. Elapsed time is therefore the number of calls times one
     * second, not a clock difference.
     */
    fun incrementDuration() {
        this.walkDuration += 1000
        Logger.log(Log.DEBUG, "UpdateWalkTag", "updateDuration current walk duration = ${this.walkDuration}")
    }

    fun addActivity(petActivity: PetWalkActivityDto) {
        Logger.log(Log.DEBUG, "UpdateWalkTag", "addWalkActivity petActivity = $petActivity")
        // A fresh list iterator sits before index 0, so add inserts at the front. The list is
        // therefore ordered newest first.
        walkActivities.listIterator().add(petActivity)
        Logger.log(Log.DEBUG, "UpdateWalkTag", "addWalkActivity petActivities = $walkActivities")
    }

    /**
     * Because addActivity inserts at the front, find returns the most recently added activity of
     * this type. If none matches, nothing changes.
     */
    fun removeLastActivity(activityType: ActivityType) {
        val lastActivity = walkActivities.find { it.type == activityType }
        if (lastActivity != null) walkActivities.remove(lastActivity)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The summary gets an empty point list, empty notes and uploaded = false. walkNotes and
     * mapImageUrl are not carried over.
     */
    fun toWalkSummary(walkDataFormatter: UnitFormatter): WalkSummary {
        return WalkSummary(
            id,
            petName,
            petPhotoUrl,
            formatFullDate(startTime),
            listOf(),
            walkDataFormatter.formatDistance(distance.toFloat()),
            TimeFormatter.INSTANCE.formatDuration(walkDuration),
            poopCount,
            peeCount,
            "",
            userName,
            userPhoto,
            uploaded = false
        )
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(petId)
            writeString(petName)
            writeString(petPhotoUrl)
            writeLong(startTime)
            // A nullable Long has no direct parcel form, so an int flag (0 = null, 1 = present)
            // comes first, followed by the value only when it is present.
            if (endTime == null) writeInt(0) else {
                writeInt(1)
                writeLong(endTime!!)
            }
            writeDouble(distance)
            writeLong(walkDuration)
            // The size is written first so createFromParcel knows how many activity records to
            // read back.
            writeInt(walkActivities.size)
            for (i in 0 until walkActivities.size) {
                walkActivities[i].writeToParcel(out, flags)
            }
            writeString(walkNotes)
            writeInt(if (walkUploaded) 1 else 0)
            writeString(userId)
            writeString(userName)
            writeString(userPhoto)
            writeString(mapImageUrl)
        }
    }

    companion object CREATOR : Parcelable.Creator<WalkLocalDto> {
        /**
         * The reads mirror writeToParcel's order. Each readString()!! assumes that field was
         * written as a non-null string.
         */
        override fun createFromParcel(parcel: Parcel): WalkLocalDto {
            return WalkLocalDto(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readDouble(),
                parcel.readLong(),
                mutableListOf<PetWalkActivityDto>().apply {
                    // The count prefix is read first, then that many activities are rebuilt with
                    // PetWalkActivityDto's own CREATOR.
                    val walkActivitiesSize = parcel.readInt()
                    repeat(walkActivitiesSize) { add(PetWalkActivityDto.CREATOR.createFromParcel(parcel)) }
                },
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WalkLocalDto?> {
            return arrayOfNulls(size)
        }
    }
}
