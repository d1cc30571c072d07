/*
 * Moshi JSON body pairing a TagIdDto with revision strings; force defaults to true when absent.
 */
package com.bralator.melmeno.pet.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class TagCreateDto(
    val tagId : TagIdDto,
    val hardwareRevision: String,
    val softwareRevision: String,
    val force : Boolean = true
)
