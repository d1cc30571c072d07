/*
 * Sends the name held in a string-value dto for one pet id to the remote service, and each invoke
 * repeats that same request.
 */
package app.pet.data

import com.bralator.melmeno.pet.dto.UpdateStringValueDto

class UpdateNameCoroutine(
  private val source: PetRemoteDataSource,
  private val petId: String,
  private val dto: UpdateStringValueDto,
) {
  suspend operator fun invoke() = source.petRestService.get()
    .updatePetName(petId, dto)
}
