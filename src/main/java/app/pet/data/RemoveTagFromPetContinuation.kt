/*
 * Defers removing a pet's tag until create() sends the request by pet id and returns the
 * PetDetailsDto response.
 */
package app.pet.data

import com.bralator.melmeno.pet.dto.PetDetailsDto
import retrofit2.Response

internal class RemoveTagFromPetContinuation(
    private val dataSource: PetRemoteDataSource,
    private val petId: String
) : PetRemoteDataSource.Continuation {
    override suspend fun create(): Response<PetDetailsDto> {
        val api = dataSource.restServices.get()
        return api.removePetTag(petId)
    }
}
