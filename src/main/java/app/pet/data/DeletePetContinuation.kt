/*
 * Defers deleting a pet by id until create() issues the request and returns a Response<Unit>.
 */
package app.pet.data

import retrofit2.Response

internal class DeletePetContinuation(
    private val dataSource: PetRemoteDataSource,
    private val petId: String
) : PetRemoteDataSource.Continuation {
    override suspend fun create(): Response<Unit> {
        val api = dataSource.restServices.get()
        return api.deletePet(petId)
    }
}
