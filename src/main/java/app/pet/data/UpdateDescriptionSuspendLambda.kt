/*
 * Sends a new description, wrapped in UpdateStringValueDto, for one pet through
 * updatePetDescription, and invoke returns the service's ApiResponse of PetDetailsDto with no
 * changes.
 */
package app.pet.data

import app.network.ApiResponse
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.pet.dto.UpdateStringValueDto

private class UpdateDescriptionSuspendLambda(
    private val dataSource: PetRemoteDataSource,
    private val petId: String,
    private val dto: UpdateStringValueDto
) {

    suspend operator fun invoke(): ApiResponse<PetDetailsDto> {
        return dataSource.petRestService.get().updatePetDescription(
            petId = petId,
            dto = dto
        )
    }
}
