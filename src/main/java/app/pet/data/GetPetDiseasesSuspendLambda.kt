/*
 * Fetches the medical condition list for the stored pet type: invoke asks petRestService.get() for
 * it and passes the ApiResponse back without changes.
 */
package app.pet.data

import app.network.ApiResponse
import com.bralator.melmeno.backend.dto.ListOfDtos
import com.bralator.melmeno.pet.dto.PetDiseaseDto
import com.bralator.melmeno.pet.dto.PetType

private class GetPetDiseasesSuspendLambda(
    private val dataSource: PetRemoteDataSource,
    private val petType: PetType
) {

    suspend operator fun invoke(): ApiResponse<ListOfDtos<PetDiseaseDto>> {
        return dataSource.petRestService.get().getMedicalConditionList(petType)
    }
}
