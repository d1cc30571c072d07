/*
 * Requests every pet through getAllPets, which takes no arguments, and returns the service's
 * ApiResponse of PetDetailsDto items directly.
 */
package app.pet.data

import app.network.ApiResponse
import com.bralator.melmeno.backend.dto.ListOfDtos
import com.bralator.melmeno.pet.dto.PetDetailsDto

private class GetPetsSuspendLambda(
    private val dataSource: PetRemoteDataSource
) {

    suspend operator fun invoke(): ApiResponse<ListOfDtos<PetDetailsDto>> {
        return dataSource.petRestService.get().getAllPets()
    }
}
