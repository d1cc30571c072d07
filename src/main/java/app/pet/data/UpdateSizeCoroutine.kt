/*
 * Sends the size dto given at construction for one pet id to the remote service, and each invoke
 * repeats that same request.
 */
package app.pet.data

import com.bralator.melmeno.pet.dto.PetUpdateSizeDto

class UpdateSizeCoroutine(
  private val source: PetRemoteDataSource,
  private val petId: String,
  private val dto: PetUpdateSizeDto,
) {
  suspend operator fun invoke() = source.petRestService.get()
    .updatePetSize(petId, dto)
}
