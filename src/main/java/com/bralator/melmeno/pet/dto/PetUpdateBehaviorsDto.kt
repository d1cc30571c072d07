/*
 * Request body wrapping a pet's list of behavioral issues.
 */
package com.bralator.melmeno.pet.dto

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PetUpdateBehaviorsDto(val value: List<BehavioralIssueDto>)
