/*
 * Bundles the add-pet flow step to start from with the pet's details; @Keep exempts it from
 * shrinking.
 */
package com.bralator.melmeno.pet_profile.pet_info

import androidx.annotation.Keep
import com.bralator.melmeno.pet.add_flow.AddPetFlowViewModel
import com.bralator.melmeno.pet.dto.PetDetailsDto

@Keep
data class AddMoreDetailsData(
    val initFlowStep: AddPetFlowViewModel.FlowStep,
    val petData: PetDetailsDto,
)
