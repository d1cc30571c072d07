/*
 * Holds the address, time range, detector and report details for one location-history feature;
 * Moshi parses it from JSON, and it is sent through Parcels. writeToParcel and the creator handle
 * the fields in exactly the same order, so adding, removing or moving a field means changing both.
 * The nested detectedBy and upfReport use their own parcel code, and the two nullable non-string
 * fields are preceded by an int presence flag.
 */
package com.bralator.melmeno.location_history.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.bralator.melmeno.pet.dto.UpfReportDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class LocationHistoryFeaturePropertiesDto(
    val zip: String?,
    val country: String?,
    val city: String?,
    val street: String?,
    val detectedBy: DetectedByUserDto,
    val fromTime: String?,
    val toTime: String?,
    val defaultName: String?,
    val upfReport: UpfReportDto?,
    val lost: Boolean? = false,
    val locationType: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(zip)
        parcel.writeString(country)
        parcel.writeString(city)
        parcel.writeString(street)
        // detectedBy is written inline with no marker because it is non-null. The creator reads it
        // back at the same position through DetectedByUserDto.CREATOR.
        detectedBy.writeToParcel(parcel, flags)
        parcel.writeString(fromTime)
        parcel.writeString(toTime)
        parcel.writeString(defaultName)
        // A 1 or 0 flag comes before upfReport so the reader can tell null from a written report.
        // Without it, the creator could not know whether report data follows.
        if (upfReport != null) {
            parcel.writeInt(1)
            upfReport.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        // lost takes two ints when present, so false is written as 1 then 0. Null is written as a
        // single 0, so it survives the round trip even though the constructor default is false.
        if (lost != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (lost) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(locationType)
    }

    class LocationHistoryFeaturePropertiesDtoCreator : Parcelable.Creator<LocationHistoryFeaturePropertiesDto> {
        override fun createFromParcel(parcel: Parcel): LocationHistoryFeaturePropertiesDto {
            val zip = parcel.readString()
            val country = parcel.readString()
            val city = parcel.readString()
            val street = parcel.readString()
            val detectedBy = DetectedByUserDto.CREATOR.createFromParcel(parcel)
            val fromTime = parcel.readString()
            val toTime = parcel.readString()
            val defaultName = parcel.readString()
            val hasUpfReport = parcel.readInt() != 0
            val upfReport = if (hasUpfReport) UpfReportDto.CREATOR.createFromParcel(parcel) else null
            val hasLost = parcel.readInt() != 0
            val lost = if (hasLost) parcel.readInt() != 0 else null
            val locationType = parcel.readString()!!
            return LocationHistoryFeaturePropertiesDto(
                zip = zip, 
                country = country, 
                city = city, 
                street = street, 
                detectedBy = detectedBy, 
                fromTime = fromTime, 
                toTime = toTime, 
                defaultName = defaultName, 
                upfReport = upfReport, 
                lost = lost, 
                locationType = locationType,
            )
        }

        override fun newArray(size: Int): Array<LocationHistoryFeaturePropertiesDto?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationHistoryFeaturePropertiesDto> = LocationHistoryFeaturePropertiesDtoCreator()
    }
}
