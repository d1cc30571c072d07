/*
 * Wraps the given activity level in an update payload and sends it to the pet service for one pet,
 * returning that pet's details response.
 */
package app.pet.data

import app.network.ApiResponse
import com.bralator.melmeno.pet.dto.ActivityLevel
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.pet.dto.PetUpdateActivityLevelDto

suspend fun updateActivityLevelSuspendLambda(source: PetRemoteDataSource, petId: String, level: ActivityLevel): ApiResponse<PetDetailsDto> {
  val dto = PetUpdateActivityLevelDto(level)
  return source.getPetRestService().get()
      .updateActivityLevel(petId, dto)
}
