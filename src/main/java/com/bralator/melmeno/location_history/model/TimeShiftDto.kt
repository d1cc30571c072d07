/*
 * Defaults shiftSeconds to the device's current UTC offset, for example UTC+2 gives 7200000 ms /
 * 1000 = 7200.
 */
package com.bralator.melmeno.location_history.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.util.TimeZone

@JsonClass(generateAdapter = true)
@Keep
data class TimeShiftDto(
    val shiftSeconds: Int = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000,
)
