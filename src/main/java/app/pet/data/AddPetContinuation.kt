/*
 * Holds a pet-creation DTO as a PetRemoteDataSource.Continuation, and create() sends it and
 * returns the raw Retrofit response.
 */
package app.pet.data

import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.pet.dto.PetInfoCreateDto
import retrofit2.Response

internal class AddPetContinuation(
    private val dataSource: PetRemoteDataSource,
    private val dto: PetInfoCreateDto
) : PetRemoteDataSource.Continuation {
    override suspend fun create(): Response<PetDetailsDto> {
        // The API object is looked up each time create() runs, not when the continuation is built.
        val api = dataSource.restServices.get()
        return api.createPet(dto)
    }
}
