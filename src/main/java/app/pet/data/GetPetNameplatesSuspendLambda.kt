/*
 * Requests the QR code list that getPetNameplates returns for the pet id given at construction,
 * and invoke yields that ApiResponse with no mapping.
 */
package app.pet.data

import app.network.ApiResponse
import com.bralator.melmeno.backend.dto.ListOfDtos
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeDto

private class GetPetNameplatesSuspendLambda(
    private val dataSource: PetRemoteDataSource,
    private val petId: String
) {

    suspend operator fun invoke(): ApiResponse<ListOfDtos<QrCodeDto>> {
        return dataSource.petRestService.get().getPetNameplates(petId)
    }
}
