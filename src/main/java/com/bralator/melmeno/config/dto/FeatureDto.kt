/*
 * Per-feature config entry, decoded by Moshi: an id, its AccessStatus and optional restrictions.
 */
package com.bralator.melmeno.config.dto

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import app.support.AccessStatus

@JsonClass(generateAdapter = true)
@Keep
data class FeatureDto(
    val id: String,
    val state: AccessStatus,
    val restrictions: FeatureRestrictionDto? = null
) {
    companion object
}
