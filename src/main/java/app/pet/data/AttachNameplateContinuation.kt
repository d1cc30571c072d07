/*
 * Stores a pet id, QR code and active flag, and create() wraps the last two in an AttachQrCodeDto
 * and sends the attach request.
 */
package app.pet.data

import com.bralator.melmeno.qr_codes.qr_code_configuration.model.AttachQrCodeDto
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeDto
import retrofit2.Response

internal class AttachNameplateContinuation(
    private val dataSource: PetRemoteDataSource,
    private val petId: String,
    private val qrCode: String,
    private val isActive: Boolean
) : PetRemoteDataSource.Continuation {
    override suspend fun create(): Response<QrCodeDto> {
        val api = dataSource.restServices.get()
        // A new request body is built on each call.
        return api.attachNameplate(petId, AttachQrCodeDto(qrCode, isActive))
    }
}
