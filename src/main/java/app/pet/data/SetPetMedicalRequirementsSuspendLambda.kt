/*
 * Sends a pet's medical requirements as a string-value payload to the pet service; the reply
 * carries that pet's details.
 */
package app.pet.data

import app.network.ApiResponse
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.pet.dto.UpdateStringValueDto

suspend fun setPetMedicalRequirementsSuspendLambda(source: PetRemoteDataSource, petId: String, dto: UpdateStringValueDto): ApiResponse<PetDetailsDto> {
  return source.getPetRestService().get()
      .updateMedicalRequirements(petId, dto)
}
