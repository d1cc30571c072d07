/*
 * Fetches the owner profile linked to a pet id from the pet service, with no local handling.
 */
package app.pet.data

import app.network.ApiResponse
import com.bralator.melmeno.backend.dto.UserProfileDto

suspend fun getOwnerProfileSuspendLambda(source: PetRemoteDataSource, petId: String): ApiResponse<UserProfileDto> {
  return source.getPetRestService().get()
      .getOwnerProfile(petId)
}
