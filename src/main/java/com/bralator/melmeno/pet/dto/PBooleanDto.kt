/*
 * Wraps a single Boolean returned under the JSON key "response".
 */
package com.bralator.melmeno.pet.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PBooleanDto(val response: Boolean);
