package tf

/** What a scanned pet's card shows (com.bralator.melmeno.qr_codes.deeplink_qr_code_details.ScannedPetDto): id, name and picture. */
interface WalkLocalDataSource {
    val id: String?
    val name: String?
    val imageUrl: String?
}
