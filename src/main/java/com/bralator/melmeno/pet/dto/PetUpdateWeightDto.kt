/*
 * Moshi JSON body carrying an Int weight under "value", so whole numbers only.
 */
package com.bralator.melmeno.pet.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PetUpdateWeightDto(val value : Int)
