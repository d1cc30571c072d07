/*
 * Data holder with a generated Moshi adapter; every field except info is non-nullable and has no
 * default, so all must be supplied.
 */
package com.bralator.melmeno.pet.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PetInfoCreateUpdateDto(
    val name: String,
    val petType: PetType,
    val gender: Gender,
    val weight: Int,
    val breeds: List<String>,
    val colors: List<PetColor>,
    val size: Size,
    val birthday: Long,
    val info: String?,
    val imageId: String
)
