/*
 * Sends the gender dto given at construction for one pet id to the remote service, and each invoke
 * repeats that same request.
 */
package app.pet.data

import com.bralator.melmeno.pet.dto.PetUpdateGenderDto

class UpdateGenderCoroutine(
  private val source: PetRemoteDataSource,
  private val petId: String,
  private val dto: PetUpdateGenderDto,
) {
  suspend operator fun invoke() = source.petRestService.get()
    .updatePetGender(petId, dto)
}
