/*
 * Request body wrapping a single activity level.
 */
package com.bralator.melmeno.pet.dto

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PetUpdateActivityLevelDto(val value: ActivityLevel)
