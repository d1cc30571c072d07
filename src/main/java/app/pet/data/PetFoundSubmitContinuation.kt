/*
 * Defers submitting a found-pet report until create() sends the stored DTO.
 */
package app.pet.data

import com.bralator.melmeno.pet.dto.PetFoundSubmitDto
import retrofit2.Response

internal class PetFoundSubmitContinuation(
    private val dataSource: PetRemoteDataSource,
    private val dto: PetFoundSubmitDto
) : PetRemoteDataSource.Continuation {
    override suspend fun create(): Response<Unit> {
        // Unlike the other continuations here, this one goes through mobileRestServices rather
        // than restServices.
        val api = dataSource.mobileRestServices.get()
        return api.submitFoundPet(dto)
    }
}
