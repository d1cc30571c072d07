/*
 * A display model for one walk, with date, distance and duration already formatted as strings,
 * shown as a WALK item in a list. It is built either by WalkLocalDto.toWalkSummary or from an
 * AltaFenDto through the secondary constructor. Its map points can be filled in later with
 * updatePoints. writeToParcel and CREATOR must keep the same field order.
 */
package app.walk.model

import android.os.Parcel
import android.os.Parcelable
import app.core.MapHelper
import app.core.TimeFormatter
import app.core.DateFormatKt.formatFullDate
import app.ui.helpers.blankString
import app.walk.data.ActivityType
import app.walk.data.UnitFormatter
import com.mapbox.geojson.Point
import com.bralator.melmeno.backend.dto.LocationDetailsDto
import com.bralator.melmeno.walk.dto.AltaFenDto

/**
 * walkPoints, the counts and mapImageUrl are var, so they can change after construction.
 */
class WalkSummary(
    val walkId: String,
    val petName: String,
    val petPhoto: String,
    val walkDate: String,
    var walkPoints: List<Point>,
    val walkDistance: String,
    val walkDuration: String,
    var peeCount: Int,
    var poopCount: Int,
    val notes: String?,
    val userName: String? = null,
    val userPhoto: String? = null,
    var mapImageUrl: String? = null,
    val formattedStartTime: String? = null,
    val uploaded: Boolean = true
): Parcelable, ListItem {
    override fun getId(): String {
        return String().blankString()
    }

    override fun getType(): ListItemType {
        return ListItemType.WALK
    }

    /**
     * Duration is computed as endDate minus startDate. For example, a start of 1000 and an end of
     * 61000 gives 60000. With no endDate, the duration is 0.
     */
    constructor(altaFenDto: AltaFenDto, dataFormatter: UnitFormatter) : this(
        altaFenDto.id,
        altaFenDto.pet.name,
        altaFenDto.pet.imageUrl ?: String().blankString(),
        formatFullDate(altaFenDto.startDate),
        listOf(),
        dataFormatter.formatDistance(altaFenDto.distance.toFloat()),
        TimeFormatter.INSTANCE.formatDuration(
            (altaFenDto.endDate?.minus(altaFenDto.startDate)) ?: 0L
        ),
        altaFenDto.actions.count { it.type == ActivityType.PEE },
        altaFenDto.actions.count { it.type == ActivityType.POOP },
        altaFenDto.notes,
        altaFenDto.user.name,
        altaFenDto.user.imageUrl,
        altaFenDto.mapImageUrl,
        formattedStartTime = dataFormatter.formatTime(altaFenDto.startDate),
        uploaded = true
    )

    /**
     * The whole point list is replaced, not appended to.
     */
    fun updatePoints(locations: List<LocationDetailsDto>) {
        walkPoints = MapHelper.INSTANCE.toPoints(locations)
    }

    companion object CREATOR : Parcelable.Creator<WalkSummary> {
        override fun createFromParcel(parcel: Parcel): WalkSummary {
            // Reads follow writeToParcel's order: four strings, a point count, then that many
            // points.
            val walkId = parcel.readString()
            val petName = parcel.readString()
            val petPhoto = parcel.readString()
            val walkDate = parcel.readString()
            val points = mutableListOf<Point>()
            val pointsSize = parcel.readInt()
            for (i in 0 until pointsSize) {
                // Each point was written with writeSerializable, so it is read back the same way
                // and cast to Point.
                points.add(parcel.readSerializable() as Point)
            }
            val walkDistance = parcel.readString()
            val walkDuration = parcel.readString()
            val peeCount = parcel.readInt()
            val poopCount = parcel.readInt()
            val notes = parcel.readString()
            val userName = parcel.readString()
            val userPhoto = parcel.readString()
            val mapImageUrl = parcel.readString()
            val formattedStartTime = parcel.readString()
            val uploaded = parcel.readInt() != 0

            // The `!!` marks here require those fields to have been written non-null. notes and
            // the fields after it may be null.
            return WalkSummary(
                walkId!!,
                petName!!,
                petPhoto!!,
                walkDate!!,
                points,
                walkDistance!!,
                walkDuration!!,
                peeCount,
                poopCount,
                notes,
                userName,
                userPhoto,
                mapImageUrl,
                formattedStartTime,
                uploaded
            )
        }

        override fun newArray(size: Int): Array<WalkSummary?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(walkId)
        out.writeString(petName)
        out.writeString(petPhoto)
        out.writeString(walkDate)
        // The count is written before the points so createFromParcel knows how many serialized
        // entries follow.
        out.writeInt(walkPoints.size)
        for (point in walkPoints) {
            out.writeSerializable(point)
        }
        out.writeString(walkDistance)
        out.writeString(walkDuration)
        out.writeInt(peeCount)
        out.writeInt(poopCount)
        out.writeString(notes)
        out.writeString(userName)
        out.writeString(userPhoto)
        out.writeString(mapImageUrl)
        out.writeString(formattedStartTime)
        // The boolean is stored as an int, which createFromParcel turns back by testing for
        // non-zero.
        out.writeInt(if (uploaded) 1 else 0)
    }
}
