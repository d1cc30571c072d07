/*
 * Moshi JSON body carrying a list of breed strings under "value".
 */
package com.bralator.melmeno.pet.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PetUpdateBreedsDto(val value : List<String>)
