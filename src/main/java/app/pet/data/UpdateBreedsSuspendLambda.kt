/*
 * Sends a breeds update for the stored pet id: invoke makes one call through petRestService.get()
 * and returns its PetDetailsDto response without mapping.
 */
package app.pet.data

import app.network.ApiResponse
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.pet.dto.PetUpdateBreedsDto

private class UpdateBreedsSuspendLambda(
    private val dataSource: PetRemoteDataSource,
    private val petId: String,
    private val dto: PetUpdateBreedsDto
) {

    suspend operator fun invoke(): ApiResponse<PetDetailsDto> {
        return dataSource.petRestService.get().updateBreeds(
            petId = petId,
            dto = dto
        )
    }
}
