/*
 * Moshi JSON record pairing a device and beacon with an optional location and nearby flag.
 */
package com.bralator.melmeno.beacon.dto

import androidx.annotation.Keep
import com.bralator.melmeno.backend.dto.LocationDetailsDto
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NearbyTagDto(
    val deviceId: String,
    val beaconId: String,
    val location: LocationDetailsDto?,
    val nearby: Boolean?
)
