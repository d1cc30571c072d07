/*
 * Sends the colors dto for one pet in a single call. Because the id and dto are constructor
 * values, repeated invokes resend the same update.
 */
package app.pet.data

import app.network.ApiResponse
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.pet.dto.PetUpdateColorsDto

private class UpdateColorsSuspendLambda(
    private val dataSource: PetRemoteDataSource,
    private val petId: String,
    private val dto: PetUpdateColorsDto
) {

    suspend operator fun invoke(): ApiResponse<PetDetailsDto> {
        return dataSource.petRestService.get().updateColors(
            petId = petId,
            dto = dto
        )
    }
}
