/*
 * Asks the pet service to turn on a pet's virtual leash; the response carries no payload.
 */
package app.pet.data

import app.network.ApiResponse

suspend fun turnVirtualLeashOnSuspendLambda(source: PetRemoteDataSource, petId: String): ApiResponse<Unit> {
  return source.getPetRestService().get()
      .turnOnVirtualLeash(petId)
}
