/*
 * A named category for one pet type that holds its behavioral issues, read from JSON by a Moshi
 * adapter.
 */
package com.bralator.melmeno.pet.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class BehavioralIssueCategoryDto(
    val id: String,
    val name: String,
    val petType: PetType,
    val items: List<BehavioralIssueDto>
)
