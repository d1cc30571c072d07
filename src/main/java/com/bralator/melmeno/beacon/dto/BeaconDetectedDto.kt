/*
 * Moshi JSON record of one beacon detection by a device; location, signal and battery flag may be
 * absent.
 */
package com.bralator.melmeno.beacon.dto

import androidx.annotation.Keep
import com.bralator.melmeno.backend.dto.LocationDetailsDto
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class BeaconDetectedDto(
    val deviceId: String,
    val beaconId: String,
    val location: LocationDetailsDto?,
    val signal: Int?,
    val lowBattery: Boolean?
)
