/*
 * Marks the report for one pet id as safe through the remote pet service.
 */
package app.pet.data

class MarkUnLostReportPetAsSafeCoroutine(
  private val source: PetRemoteDataSource,
  private val petId: String,
) {
  suspend operator fun invoke() = source.petRestService.get()
    .markReportSafe(petId)
}
