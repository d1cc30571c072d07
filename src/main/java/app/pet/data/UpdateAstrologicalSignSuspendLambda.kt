/*
 * Sends an astrological sign update for one pet, pairing the stored id and dto in a single service
 * call.
 */
package app.pet.data

import app.network.ApiResponse
import com.bralator.melmeno.pet.dto.AstrologicalSignUpdateDto
import com.bralator.melmeno.pet.dto.PetDetailsDto

private class UpdateAstrologicalSignSuspendLambda(
    private val dataSource: PetRemoteDataSource,
    private val petId: String,
    private val dto: AstrologicalSignUpdateDto
) {

    /**
     * The result is typed as the pet's full details rather than the sign alone, and is passed
     * through unchanged.
     */
    suspend operator fun invoke(): ApiResponse<PetDetailsDto> {
        return dataSource.petRestService.get().updateAstrologicalSign(
            petId = petId,
            astrologicalSignUpdateDto = dto
        )
    }
}
