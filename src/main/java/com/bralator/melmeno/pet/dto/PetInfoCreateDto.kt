/*
 * Data holder with a generated Moshi adapter; only imageId, name and type must be given, and the
 * rest default to null or false.
 */
package com.bralator.melmeno.pet.dto

import androidx.annotation.Keep
import com.bralator.melmeno.pet.add_flow.safety_numbers.model.SafetyNumberDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PetInfoCreateDto(
    val imageId: String,
    val name: String,
    val type: PetType,
    val microchip: SafetyNumberDto? = null,
    val license: SafetyNumberDto? = null,
    val qrUrl: String? = null,
    var force: Boolean = false
)
