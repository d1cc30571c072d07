@file:JvmName("LocationConversions")

package location3

import android.location.Location
import com.bralator.melmeno.backend.dto.LocationDetailsDto

/** The Kotlin form of [LocationExtensions.toLocationDetails], for the Kotlin callers. */
fun Location.toLocationDetails(): LocationDetailsDto = LocationExtensions.toLocationDetails(this)
