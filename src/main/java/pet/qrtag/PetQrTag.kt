package pet.qrtag

import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeDto

/** Posted on the event bus when a scanned QR code is attached to a pet; the add-pet flow links it. */
class PetQrTag(val telvoNia: QrCodeDto, val petId: String)
