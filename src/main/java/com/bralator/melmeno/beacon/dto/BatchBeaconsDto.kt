/*
 * Moshi-generated JSON body wrapping a list of beacon detections under data.
 */
package com.bralator.melmeno.beacon.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class BatchBeaconsDto(
    val data: List<BeaconDetectedDto>
)
