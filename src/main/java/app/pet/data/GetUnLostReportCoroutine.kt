/*
 * Fetches the report for one pet id from the remote pet service.
 */
package app.pet.data

class GetUnLostReportCoroutine(
  private val source: PetRemoteDataSource,
  private val petId: String,
) {
  suspend operator fun invoke() = source.petRestService.get()
    .getReport(petId)
}
