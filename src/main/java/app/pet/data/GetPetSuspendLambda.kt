/*
 * Loads one pet's details by id through petRestService.get() and returns the raw ApiResponse to
 * the caller.
 */
package app.pet.data

import app.network.ApiResponse
import com.bralator.melmeno.pet.dto.PetDetailsDto

private class GetPetSuspendLambda(
    private val dataSource: PetRemoteDataSource,
    private val petId: String
) {

    suspend operator fun invoke(): ApiResponse<PetDetailsDto> {
        return dataSource.petRestService.get().getPet(petId = petId)
    }
}
