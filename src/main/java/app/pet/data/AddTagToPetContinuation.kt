/*
 * Holds a pet id and tag DTO as a PetRemoteDataSource.Continuation, and create() sends both
 * through updatePetTag and returns the response unchanged.
 */
package app.pet.data

import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.pet.dto.TagCreateDto
import retrofit2.Response

internal class AddTagToPetContinuation(
    private val dataSource: PetRemoteDataSource,
    private val petId: String,
    private val dto: TagCreateDto
) : PetRemoteDataSource.Continuation {
    override suspend fun create(): Response<PetDetailsDto> {
        val api = dataSource.restServices.get()
        return api.updatePetTag(petId, dto)
    }
}
