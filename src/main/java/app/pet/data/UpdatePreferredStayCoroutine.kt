/*
 * Sends the preferred-stay dto given at construction for one pet id to the remote service, and
 * each invoke repeats that same request.
 */
package app.pet.data

import com.bralator.melmeno.pet.dto.PreferredStayUpdateDto

class UpdatePreferredStayCoroutine(
  private val source: PetRemoteDataSource,
  private val petId: String,
  private val dto: PreferredStayUpdateDto,
) {
  suspend operator fun invoke() = source.petRestService.get()
    .updatePreferredStay(petId, dto)
}
