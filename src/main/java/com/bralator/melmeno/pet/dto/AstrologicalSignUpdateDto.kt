/*
 * Carries one astrological sign as the value of a JSON update body.
 */
package com.bralator.melmeno.pet.dto

import androidx.annotation.Keep
import app.pet.AstroSign
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AstrologicalSignUpdateDto(val value: AstroSign)
