/*
 * Defers selecting a QR-code nameplate for a pet until create() passes the pet id and code
 * straight to selectNameplate and returns its QrCodeDto response.
 */
package app.pet.data

import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeDto
import retrofit2.Response

internal class SelectNameplateContinuation(
    private val dataSource: PetRemoteDataSource,
    private val petId: String,
    private val qrCode: String
) : PetRemoteDataSource.Continuation {
    override suspend fun create(): Response<QrCodeDto> {
        val api = dataSource.restServices.get()
        return api.selectNameplate(petId, qrCode)
    }
}
