/*
 * Fetches tag info keyed by major and minor joined with a dot, so 3 and 7 give "3.7".
 */
package app.pet.data

class GetTagInfoCoroutine(
  private val source: PetRemoteDataSource,
  private val major: Int,
  private val minor: Int,
) {
  suspend operator fun invoke() = source.petRestService.get()
    .getTagInfo("$major.$minor")
}
