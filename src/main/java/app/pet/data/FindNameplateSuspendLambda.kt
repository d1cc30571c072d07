package app.pet.data

import app.network.ApiResponse
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.MelmenoQrCodeDto
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeContentDto

/**
 * Login state is checked on every call, so logging in or out between calls switches endpoints; dto
 * passes through unchanged.
 */
suspend fun findNameplateSuspendLambda(source: PetRemoteDataSource, dto: QrCodeContentDto): ApiResponse<MelmenoQrCodeDto> {
  // Logged-in users go through the pet service, everyone else through the mobile service.
  return if (source.getAuthManager().isLoggedIn()) {
    source.getPetRestService().get().activateNameplate(dto)
  } else {
    source.getMobileRestService().get().createNameplate(dto)
  }
}
