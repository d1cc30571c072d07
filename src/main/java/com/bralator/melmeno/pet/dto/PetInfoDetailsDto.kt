/*
 * Carries a pet's profile details between JSON, through a Moshi-generated adapter, and Android
 * parcels. writeToParcel and PetInfoDetailsCreator.createFromParcel must write and read the fields
 * in exactly the same order. Nullable numbers, enums and lists are preceded by an int presence
 * marker. Enums travel as their constant names, and lists carry their element count before the
 * elements. The secondary constructor builds an instance from a possibly null source.
 */
package com.bralator.melmeno.pet.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import app.pet.AstroSign

@Keep
@JsonClass(generateAdapter = true)
data class PetInfoDetailsDto(
    var birthday: Long?,
    var breeds: List<String>? ,
    var colors: List<PetColor>?,
    var gender: Gender?,
    var info: String?,
    var description: String?,
    var size: Size?,
    var weight: Int?,
    var astroSign:AstroSign? = null,
    var personality: String? = null,
    var acitivity:String?= null,
    var favouriteFood: String? = null,
    var activityLevel: ActivityLevel? = null,
    var preferredStay: PreferredStay? = null,
    var behavior: List<BehavioralIssueDto>? = null
): Parcelable {

    /**
     * When dto is null every field becomes null; otherwise the new instance holds the same list
     * references as dto, so changing a list through one object is visible through the other.
     */
    constructor (dto: PetInfoDetailsDto?): this (
        dto?.birthday,
        dto?.breeds,
        dto?.colors,
        dto?.gender,
        dto?.info,
        dto?.description,
        dto?.size,
        dto?.weight,
        dto?.astroSign,
        dto?.personality,
        dto?.acitivity,
        dto?.favouriteFood,
        dto?.activityLevel,
        dto?.preferredStay,
        dto?.behavior
    )

    // Nullable values are preceded by a 1/0 marker telling whether a value follows.
    override fun writeToParcel(out: Parcel, flags: Int) {
        birthday?.let {
            out.writeInt(1)
            out.writeLong(it)
        } ?: run {
            out.writeInt(0)
        }

        // breeds and the plain String fields carry no presence marker, because Parcel's own string
        // and list writers handle null, so the reader calls createStringArrayList or readString
        // directly.
        out.writeStringList(breeds)

        // Layout is marker, count, then one name per element; for example two colors write 1, 2,
        // name, name, and null writes only 0.
        colors?.let { list ->
            out.writeInt(1)
            out.writeInt(list.size)
            list.forEach { out.writeString(it.name) }
        } ?: run {
            out.writeInt(0)
        }

        gender?.let {
            out.writeInt(1)
            out.writeString(it.name)
        } ?: run {
            out.writeInt(0)
        }

        out.writeString(info)
        out.writeString(description)

        size?.let {
            out.writeInt(1)
            out.writeString(it.name)
        } ?: run {
            out.writeInt(0)
        }

        weight?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: run {
            out.writeInt(0)
        }

        // Enum names must match constants that exist when the parcel is read, because the reader
        // uses valueOf, which throws on an unknown name.
        astroSign?.let {
            out.writeInt(1)
            out.writeString(it.name)
        } ?: run {
            out.writeInt(0)
        }

        out.writeString(personality)
        out.writeString(acitivity)
        out.writeString(favouriteFood)

        activityLevel?.let {
            out.writeInt(1)
            out.writeString(it.name)
        } ?: run {
            out.writeInt(0)
        }

        preferredStay?.let {
            out.writeInt(1)
            out.writeString(it.name)
        } ?: run {
            out.writeInt(0)
        }

        // Each BehavioralIssueDto writes its own fields here and is rebuilt by
        // BehavioralIssueDto.CREATOR, so that class's write and read order must also agree.
        behavior?.let { list ->
            out.writeInt(1)
            out.writeInt(list.size)
            list.forEach {
                it.writeToParcel(out,flags)
            }
        } ?: run {
            out.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PetInfoDetailsDto> = PetInfoDetailsCreator()
    }

    class PetInfoDetailsCreator: Parcelable.Creator<PetInfoDetailsDto> {
        override fun createFromParcel(source: Parcel): PetInfoDetailsDto {
            // Every read mirrors writeToParcel in order; one read out of place shifts every later
            // value and corrupts the rest of the object.
            val birthday = if (source.readInt() == 0) null else source.readLong()
            val breeds = source.createStringArrayList()
            val colors = if (source.readInt() == 0) null else {
                val triesToLength = source.readInt()
                ArrayList<PetColor>(triesToLength).apply {
                    // The non-null assertion holds because each element was written from a
                    // non-null enum name.
                    repeat(triesToLength) { add(PetColor.valueOf(source.readString()!!)) }
                }
            }
            val gender = if (source.readInt() == 0) null else Gender.valueOf(source.readString()!!)
            val info = source.readString()
            val description = source.readString()
            val size = if (source.readInt() == 0) null else Size.valueOf(source.readString()!!)
            val weight = if (source.readInt() == 0) null else source.readInt()
            val astroSign = if (source.readInt() == 0) null else AstroSign.valueOf(source.readString()!!)
            val personality = source.readString()
            val acitivity = source.readString()
            val favouriteFood = source.readString()
            val activityLevel =  if (source.readInt() == 0) null else ActivityLevel.valueOf(source.readString()!!)
            val preferredStay =if (source.readInt() == 0) null else PreferredStay.valueOf(source.readString()!!)
            val behaviors = if (source.readInt() == 0) null else {
                val triesToLength = source.readInt()
                ArrayList<BehavioralIssueDto>(triesToLength).apply {
                    // The element count gives the initial capacity and the number of nested reads,
                    // so exactly as many behavior records are consumed as were written.
                    repeat(triesToLength) { add(BehavioralIssueDto.CREATOR.createFromParcel(source)) }
                }
            }
            return PetInfoDetailsDto(
                birthday,
                breeds,
                colors,
                gender,
                info,
                description,
                size,
                weight,
                astroSign,
                personality,
                acitivity,
                favouriteFood,
                activityLevel,
                preferredStay,
                behaviors
            )
        }
        /**
         * Returns a typed array of nulls, as the Parcelable.Creator contract asks.
         */
        override fun newArray(size: Int): Array<PetInfoDetailsDto?> {
            return  arrayOfNulls(size)
        }

    }
}
