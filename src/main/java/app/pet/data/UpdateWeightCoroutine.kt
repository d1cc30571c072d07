/*
 * Sends the weight dto given at construction for one pet id to the remote service, and each invoke
 * repeats that same request.
 */
package app.pet.data

import com.bralator.melmeno.pet.dto.PetUpdateWeightDto

class UpdateWeightCoroutine(
  private val source: PetRemoteDataSource,
  private val petId: String,
  private val dto: PetUpdateWeightDto,
) {
  suspend operator fun invoke() = source.petRestService.get()
    .updatePetWeight(petId, dto)
}
