/*
 * Request body wrapping a birthday as a Long.
 */
package com.bralator.melmeno.pet.dto

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PetUpdateBirthdayDto(val value: Long)
