/*
 * Wraps a single resource id string for JSON conversion by Moshi.
 */
package com.bralator.melmeno.backend.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PResourceDto(val resourceId: String)
