/*
 * Asks the pet service to turn off a pet's virtual leash; the response carries no payload.
 */
package app.pet.data

import app.network.ApiResponse

suspend fun turnVirtualLeashOffSuspendLambda(source: PetRemoteDataSource, petId: String): ApiResponse<Unit> {
  return source.getPetRestService().get()
      .turnOffVirtualLeash(petId)
}
