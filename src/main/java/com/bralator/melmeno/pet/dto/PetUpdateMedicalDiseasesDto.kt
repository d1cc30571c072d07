/*
 * Moshi JSON body carrying a list of PetDiseaseDto entries under "value".
 */
package com.bralator.melmeno.pet.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PetUpdateMedicalDiseasesDto(val value : List<PetDiseaseDto>)
