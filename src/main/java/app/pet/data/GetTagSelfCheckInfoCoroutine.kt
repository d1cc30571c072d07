/*
 * Requests the tag self-check for one nameplate id from the remote pet service.
 */
package app.pet.data

class GetTagSelfCheckInfoCoroutine(
  private val source: PetRemoteDataSource,
  private val nameplateId: String,
) {
  suspend operator fun invoke() = source.petRestService.get()
    .getTagSelfCheck(nameplateId)
}
