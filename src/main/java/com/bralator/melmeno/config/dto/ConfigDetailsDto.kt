/*
 * Top-level config payload decoded by Moshi: a version number plus hardware, tag UUID, version and
 * feature sections.
 */
package com.bralator.melmeno.config.dto

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ConfigDetailsDto(
    val configVersion: Long,
    val hardwares: List<HardwareDetailsDto>,
    val tagUuids: TagUuidsDetailsDto,
    val versions: VersionsDetailsDto,
    val features: List<FeatureDto>
)
