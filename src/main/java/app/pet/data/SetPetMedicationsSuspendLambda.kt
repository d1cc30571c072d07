/*
 * Passes a medications update for one pet to the pet service and returns the resulting pet details
 * response unchanged.
 */
package app.pet.data

import app.network.ApiResponse
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.pet.dto.PetUpdateMedicationsDto

suspend fun setPetMedicationsSuspendLambda(source: PetRemoteDataSource, petId: String, dto: PetUpdateMedicationsDto): ApiResponse<PetDetailsDto> {
  return source.getPetRestService().get()
      .updateMedications(petId, dto)
}
