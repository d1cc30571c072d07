/*
 * Wraps one string as the "value" field of a JSON object.
 */
package com.bralator.melmeno.pet.dto

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class UpdateStringValueDto(
    val value: String
)
