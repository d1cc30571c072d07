/*
 * Asks the pet service to unselect one nameplate from a pet, both given by id, and returns a QR
 * code response.
 */
package app.pet.data

import app.network.ApiResponse
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeDto

suspend fun unselectNameplateSuspendLambda(source: PetRemoteDataSource, petId: String, nameplateId: String): ApiResponse<QrCodeDto> {
  return source.getPetRestService().get()
      .unselectNameplate(petId, nameplateId)
}
