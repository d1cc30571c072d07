package pet.qrtag

import com.bralator.melmeno.qr_codes.qr_code_configuration.model.MelmenoQrCodeDto

/** Sticky event carrying a scanned tag's code from registration to the onboarding screen. */
class MelmenoQrCodeWrapper(val qrCode: MelmenoQrCodeDto)
