/*
 * Feature limit pairing a CountMode with a count; unlike its siblings it is not a data class.
 */
package com.bralator.melmeno.config.dto

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import app.support.CountMode

@JsonClass(generateAdapter = true)
@Keep
class FeatureRestrictionDto(
    val type: CountMode,
    val count: Int
) {
    companion object
}
