/*
 * Holds one day's walk totals for a pet for Moshi parsing; every field is nullable, so any total
 * may be absent.
 */
package com.bralator.melmeno.walk.dto

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PetDayWalkStatisticsDto(
    val day: String?,
    val totalDistance: Double?,
    val totalPee: Int?,
    val totalPoop: Int?,
    val totalTime: Int?,
    val totalWalks: Int?,
)
