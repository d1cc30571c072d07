/*
 * Asks the pet service to create a tag and returns the tag id response.
 */
package app.pet.data

import app.network.ApiResponse
import com.bralator.melmeno.pet.dto.TagIdDto

suspend fun getNewMajorMinorSuspendLambda(source: PetRemoteDataSource): ApiResponse<TagIdDto> {
  return source.getPetRestService().get()
      .createTag()
}
