/*
 * Moshi JSON body carrying a single Size under the key "value".
 */
package com.bralator.melmeno.pet.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PetUpdateSizeDto(val value : Size)
