/*
 * Hardware entry with an androidMin value, a download URL, and hardware and software revision
 * strings, decoded by Moshi.
 */
package com.bralator.melmeno.config.dto

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class HardwareDetailsDto(
    val androidMin: Int,
    val downloadUrl: String,
    val hardwareRevision: String,
    val softwareRevision: String
)
