/*
 * Holds a pet id and medical-diseases DTO as a PetRemoteDataSource.Continuation, and create()
 * sends them via updateMedicalConditions and returns the PetDetailsDto response without inspecting
 * it.
 */
package app.pet.data

import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.pet.dto.PetUpdateMedicalDiseasesDto
import retrofit2.Response

internal class SetPetDiseasesContinuation(
    private val dataSource: PetRemoteDataSource,
    private val petId: String,
    private val dto: PetUpdateMedicalDiseasesDto
) : PetRemoteDataSource.Continuation {
    override suspend fun create(): Response<PetDetailsDto> {
        val api = dataSource.restServices.get()
        return api.updateMedicalConditions(petId, dto)
    }
}
