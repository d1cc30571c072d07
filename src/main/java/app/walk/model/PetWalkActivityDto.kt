/*
 * A parcelable record of one pet activity logged during a walk, holding its type, position and
 * timestamp. It can be built directly, from a WalkPetActivityDto, or rebuilt from a Parcel by
 * CREATOR, which reads fields back in the exact order writeToParcel writes them.
 */
package app.walk.model

import android.os.Parcel
import android.os.Parcelable
import app.walk.data.ActivityType
import com.bralator.melmeno.walk.dto.WalkPetActivityDto

data class PetWalkActivityDto(
    val activityId: Long,
    val walkId: String,
    val type: ActivityType,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val ts: Long = System.currentTimeMillis()
): Parcelable {
    /**
     * The activityId is taken from the current clock, and walkId is left empty. When the source
     * has no location, latitude and longitude fall back to 0.0 and ts to 0L.
     */
    constructor(activity: WalkPetActivityDto) : this(
        System.currentTimeMillis(),
        "",
        activity.type,
        activity.location?.latitude?:0.0,
        activity.location?.longitude?:0.0,
        activity.location?.ts?:0L
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(activityId)
        parcel.writeString(walkId)
        // The enum is stored by name, so createFromParcel can restore it with valueOf.
        parcel.writeString(type.name)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeLong(ts)
    }

    companion object CREATOR : Parcelable.Creator<PetWalkActivityDto> {
        override fun createFromParcel(parcel: Parcel): PetWalkActivityDto {
            // The reads must match writeToParcel's order exactly: long, string, enum name, two
            // doubles, long.
            return PetWalkActivityDto(
                parcel.readLong(),
                parcel.readString()!!,
                ActivityType.valueOf(parcel.readString()!!),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<PetWalkActivityDto?> {
            return arrayOfNulls(size)
        }
    }
}
