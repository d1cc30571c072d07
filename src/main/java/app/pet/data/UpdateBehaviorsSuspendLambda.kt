/*
 * Sends a behaviors dto for the pet id fixed at construction. Both values are captured once, so
 * each invoke repeats the same request and returns the PetDetailsDto response.
 */
package app.pet.data

import app.network.ApiResponse
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.pet.dto.PetUpdateBehaviorsDto

private class UpdateBehaviorsSuspendLambda(
    private val dataSource: PetRemoteDataSource,
    private val petId: String,
    private val dto: PetUpdateBehaviorsDto
) {

    suspend operator fun invoke(): ApiResponse<PetDetailsDto> {
        return dataSource.petRestService.get().updateBehaviors(
            petId = petId,
            dto = dto
        )
    }
}
