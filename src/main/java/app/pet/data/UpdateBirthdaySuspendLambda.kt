/*
 * Sends a birthday dto for one pet id through petRestService.get() and returns the ApiResponse of
 * pet details as it comes back.
 */
package app.pet.data

import app.network.ApiResponse
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.pet.dto.PetUpdateBirthdayDto

private class UpdateBirthdaySuspendLambda(
    private val dataSource: PetRemoteDataSource,
    private val petId: String,
    private val dto: PetUpdateBirthdayDto
) {

    /**
     * The service method named here is updateSelnoRix, not updateBirthday.
     */
    suspend operator fun invoke(): ApiResponse<PetDetailsDto> {
        // Arguments are passed by name, so petId and dto must match the parameter names of this
        // service method.
        return dataSource.petRestService.get().updateSelnoRix(
            petId = petId,
            dto = dto
        )
    }
}
