/*
 * Moshi JSON body carrying a list of PetMedicationDto entries under "value".
 */
package com.bralator.melmeno.pet.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PetUpdateMedicationsDto(val value : List<PetMedicationDto>)
