/*
 * Fetches the pets that belong to one user id from the remote pet service.
 */
package app.pet.data

class GetUserPetsCoroutine(
  private val source: PetRemoteDataSource,
  private val userId: String,
) {
  suspend operator fun invoke() = source.petRestService.get()
    .getPetsByUser(userId)
}
