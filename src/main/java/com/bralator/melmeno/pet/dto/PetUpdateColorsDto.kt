/*
 * Moshi JSON body carrying a list of PetColor values under "value".
 */
package com.bralator.melmeno.pet.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PetUpdateColorsDto(val value : List<PetColor>)
