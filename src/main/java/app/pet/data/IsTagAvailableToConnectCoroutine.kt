/*
 * Asks the remote service whether a tag can connect, keyed as major and minor joined with a dot,
 * so 3 and 7 give "3.7".
 */
package app.pet.data

class IsTagAvailableToConnectCoroutine(
  private val source: PetRemoteDataSource,
  private val major: Int,
  private val minor: Int,
) {
  suspend operator fun invoke() = source.petRestService.get()
    .isTagAvailableToConnect("$major.$minor")
}
