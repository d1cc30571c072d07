/*
 * Fetches the medication list for the pet type given at construction by calling getMedicationList
 * through petRestService.get(), and returns the ApiResponse untouched.
 */
package app.pet.data

import app.network.ApiResponse
import com.bralator.melmeno.backend.dto.ListOfDtos
import com.bralator.melmeno.pet.dto.PetMedicationDto
import com.bralator.melmeno.pet.dto.PetType

private class GetPetMedicationsSuspendLambda(
    private val dataSource: PetRemoteDataSource,
    private val petType: PetType
) {

    suspend operator fun invoke(): ApiResponse<ListOfDtos<PetMedicationDto>> {
        return dataSource.petRestService.get().getMedicationList(petType)
    }
}
