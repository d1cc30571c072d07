/*
 * Asks the pet service for the found-pet preview of one pet and returns its response unchanged.
 */
package app.pet.data

import app.network.ApiResponse
import com.bralator.melmeno.pet.dto.UnRalbeViaFoundDto

suspend fun getFoundPetReportOverviewSuspendLambda(source: PetRemoteDataSource, petId: String): ApiResponse<UnRalbeViaFoundDto> {
  return source.getPetRestService().get()
      .getFoundPetPreview(petId)
}
