/*
 * Builds a PetInfo from a pet details response by copying fields one by one and filling defaults
 * where the response leaves values null. The profile block and the tag block are copied only when
 * present, so when either is missing those PetInfo fields keep whatever PetInfo() starts with. The
 * relation type goes through a separate mapping to a beacon device subtype, and an object exposes
 * the same conversion to Java callers as a static method.
 */
package app.breeds

import beacon.Beacon
import com.bralator.melmeno.models.PetInfo
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.pet.dto.RelationType
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeDto

@Suppress("INACCESSIBLE_TYPE")
fun PetDetailsDto.toPetModel(): PetInfo = this.let { dto ->
    PetInfo().apply {
        this.id = dto.id
        this.imageUrl = dto.image.url
        this.lost = dto.lost
        this.name = dto.name
        // A null walk flag is treated as not on a walk.
        this.onWalk = dto.onWalk ?: false
        this.ownerId = dto.ownerId
        this.petType = dto.petType
        this.relationType = dto.relationType.mapRelationType()
        // Profile fields are set only when petInfo is present; a null birthday or weight becomes 0
        // and null colors become an empty list.
        dto.petInfo?.also {
            this.bday = it.birthday ?: 0
            this.breeds = it.breeds
            this.colorList = it.colors ?: listOf()
            this.petGender = it.gender
            this.info = it.info
            this.petSize = it.size
            this.weight = it.weight ?: 0
            this.astroSign = it.astroSign
            this.activityLevel = it.activityLevel
            this.preferredStay = it.preferredStay
            this.behaviors = it.behavior
        }
        // 1 when no tag is attached to the pet, 0 otherwise
        this.tagStatus = when (dto.tagInfo) {
            null -> 1
            else -> 0
        }
        this.imageId = dto.image.id
        this.petDetailsDto = dto
        this.userInRangeDto = dto.userInRange
        this.lostPostId = dto.lostPostId
        // Low battery defaults to false both when there is no tag and when the tag leaves it null.
        this.lowBattery = dto.tagInfo?.lowBattery ?: false
        this.userOnWalk = dto.userOnWalk
        this.conversationEnabled = dto.conversationEnabled
        this.newMessages = dto.newMessages
        // This cast works only when qrTags already holds an ArrayList; any other list type throws
        // ClassCastException.
        this.qrTags = dto.qrTags as ArrayList<QrCodeDto>
        dto.tagInfo?.also {
            this.softwareRevision = it.softwareRevision
            this.hardwareRevision = it.hardwareRevision
            // Location fields are set only when the tag reports a location, so a tag without one
            // leaves latitude, longitude, accuracy and ts untouched.
            it.locationDetails?.also { location ->
                this.latitude = location.latitude
                this.longitude = location.longitude
                this.accuracy = location.accuracy.toInt()
                this.ts = location.ts
            }
            this.major = it.tagId.major
            this.minor = it.tagId.minor
        }
    }
}

/**
 * Each relation type has exactly one subtype; LOST maps to found, and the other three map to the
 * subtype of the same name.
 */
fun RelationType.mapRelationType() = when(this) {
    RelationType.OWNED -> Beacon.DeviceSubtype.owned
    RelationType.SHARED -> Beacon.DeviceSubtype.shared
    RelationType.LOST -> Beacon.DeviceSubtype.found
    RelationType.SOCIAL -> Beacon.DeviceSubtype.social
}

/** The mapping under the name its callers give it: PetDetailsMapper.toPetModel(dto). */
object PetDetailsMapper {
    /**
     * JvmStatic lets Java call PetDetailsMapper.toPetModel(dto) directly instead of going through
     * INSTANCE.
     */
    @JvmStatic
    fun toPetModel(dto: PetDetailsDto): PetInfo = dto.toPetModel()
}
