/*
 * Gives the data layer suspend calls for pets, tags, nameplates, reports, medical records and
 * location history, and forwards each call to one of two remote services. Both services sit behind
 * dagger Lazy, so neither is built until a method first needs it. Most methods switch to the io or
 * computation dispatcher and run the service call inside backendRequestHandler.request, which
 * wraps the outcome in an ApiResult. A few call the service directly on the caller's context and
 * return the service's own type. Where a method depends on sign-in state, it asks authManager on
 * every call and uses petMobileRestService for signed-out users.
 */
package app.pet.data

import app.core.ApiResult
import app.core2.CoroutineDispatchers
import app.auth.AuthManager
import dagger.Lazy
import app.pet.api.PetApi
import app.pet.api.PetRestService
import api.BackendRequestHandler
import kotlinx.coroutines.withContext
import com.bralator.melmeno.backend.dto.ImageDetailsDto
import com.bralator.melmeno.backend.dto.ListOfDtos
import com.bralator.melmeno.backend.dto.LocationDetailsDto
import com.bralator.melmeno.backend.dto.UserProfileDto
import com.bralator.melmeno.location_history.model.TimeShiftDto
import com.bralator.melmeno.medical_documentation.domain.use_case.data.ExportDocumentsRequestBodyData
import com.bralator.melmeno.medical_documentation.domain.use_case.data.UpdateMedicalRecordRequestData
import com.bralator.melmeno.missing_pet.take_action.owner_contact_list.model.PetCaretakerUserDto
import com.bralator.melmeno.missing_pet.unlost_report.data.UnLostReportDto
import com.bralator.melmeno.pet.add_flow.safety_numbers.model.UpdateSafetyNumberDto
import com.bralator.melmeno.pet.dto.ActivityLevel
import com.bralator.melmeno.pet.dto.AstrologicalSignUpdateDto
import com.bralator.melmeno.pet.dto.BehavioralIssueDto
import com.bralator.melmeno.pet.dto.GalleryReplaceDto
import com.bralator.melmeno.pet.dto.RalbeViaFoundSubmitDto
import com.bralator.melmeno.pet.dto.PBooleanDto
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.pet.dto.PetDiseaseDto
import com.bralator.melmeno.pet.dto.PetFoundSubmitDto
import com.bralator.melmeno.pet.dto.PetInfoCreateDto
import com.bralator.melmeno.pet.dto.PetMedicationDto
import com.bralator.melmeno.pet.dto.PetType
import com.bralator.melmeno.pet.dto.PetUpdateBehaviorsDto
import com.bralator.melmeno.pet.dto.PetUpdateBirthdayDto
import com.bralator.melmeno.pet.dto.PetUpdateBreedsDto
import com.bralator.melmeno.pet.dto.PetUpdateColorsDto
import com.bralator.melmeno.pet.dto.PetUpdateGenderDto
import com.bralator.melmeno.pet.dto.PetUpdateMedicalDiseasesDto
import com.bralator.melmeno.pet.dto.PetUpdateMedicationsDto
import com.bralator.melmeno.pet.dto.PetUpdateSizeDto
import com.bralator.melmeno.pet.dto.PetUpdateWeightDto
import com.bralator.melmeno.pet.dto.PreferredStayUpdateDto
import com.bralator.melmeno.pet.dto.TagCreateDto
import com.bralator.melmeno.pet.dto.TagIdDto
import com.bralator.melmeno.pet.dto.TagInfoDetailsDto
import com.bralator.melmeno.pet.dto.TagStoreDto
import com.bralator.melmeno.pet.dto.UnRalbeViaFoundDto
import com.bralator.melmeno.pet.dto.UpdateStringValueDto
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.MelmenoQrCodeDto
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeContentDto
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeDto
import com.bralator.melmeno.tortevan.details.TagSelfCheckDto

/**
 * Holds no mutable state of its own. dagger.Lazy.get() builds the service on its first call and
 * returns that same instance afterwards, so calling get() again in every method does not create
 * new services.
 */
class PetRemoteDataSource(
    private val petRestService: Lazy<PetRestService>,
    private val petMobileRestService: Lazy<PetApi>,
    private val dispatchers: CoroutineDispatchers,
    private val backendRequestHandler: BackendRequestHandler,
    private val authManager: AuthManager
) {
    // Signed-in users go through the authenticated service, everyone else through the mobile one.
    suspend fun storeTag(petId: String, dto: TagStoreDto) = if (authManager.isLoggedIn()) {
        // Neither branch uses backendRequestHandler or a dispatcher switch, so whatever the
        // service returns or throws reaches the caller unchanged. The inferred return type is
        // whatever the two branches have in common.
        this.petRestService.get().storeNameplate(petId, dto)
    } else {
        this.petMobileRestService.get().storeNameplateTag(petId, dto)
    }

    /**
     * Splits the request data into the pet id, the record id and the payload. Like the other
     * medical record calls, it returns the raw service result on the caller's context.
     */
    suspend fun updateMedicalRecord(data: UpdateMedicalRecordRequestData) =
        this.petRestService.get().updateMedicalDocument(data.petId, data.medicalRecordId, data.data)

    /**
     * The pattern for most methods below is that withContext suspends the caller while the block
     * runs on the chosen dispatcher, and request turns the service response into the ApiResult
     * that is returned.
     */
    suspend fun getPets(): ApiResult<ListOfDtos<PetDetailsDto>> = withContext(dispatchers.computation) {
        backendRequestHandler.request {
            petRestService.get().getPets()
        }
    }

    /**
     * The two ints are joined with a dot before the call. For example, major 12 and minor 345
     * become "12.345". Negative values are not rejected here and keep their sign, so major -1 and
     * minor 5 give "-1.5".
     */
    suspend fun getTagInfo(major: Int, minor: Int): ApiResult<TagInfoDetailsDto> = withContext(dispatchers.computation) {
        backendRequestHandler.request {
            petRestService.get().getTagInfo("$major.$minor")
        }
    }

    suspend fun getTagSelfCheckInfo(tagId: String): ApiResult<TagSelfCheckDto> = withContext(dispatchers.io) {
        backendRequestHandler.request {
            petRestService.get().getTagSelfCheckInfo(tagId)
        }
    }

    suspend fun getUnLostReport(reportId: String): ApiResult<UnLostReportDto> = withContext(dispatchers.io) {
        backendRequestHandler.request {
            petRestService.get().getUnLostReport(reportId)
        }
    }

    suspend fun getUserPets(userId: String): ApiResult<ListOfDtos<PetDetailsDto>> = withContext(dispatchers.computation) {
        backendRequestHandler.request {
            petRestService.get().getUserPets(userId)
        }
    }

    /**
     * Uses the same "major.minor" id as getTagInfo, and the availability answer comes back as a
     * PBooleanDto inside the ApiResult.
     */
    suspend fun isTagAvailableToConnect(major: Int, minor: Int): ApiResult<PBooleanDto> = withContext(dispatchers.computation) {
        backendRequestHandler.request {
            petRestService.get().isTagAvailableToConnect("$major.$minor")
        }
    }

    suspend fun markUnLostReportPetAsSafe(reportId: String): ApiResult<UnLostReportDto> = withContext(dispatchers.io) {
        backendRequestHandler.request {
            petRestService.get().markUnLostReportPetAsSafe(reportId)
        }
    }

    /**
     * The names do not line up with the services: signed in, this method calls petFoundSubmit,
     * signed out the mobile service's submitRalbeViaFound; both return an UnRalbeViaFoundDto.
     */
    suspend fun petFound(dto: RalbeViaFoundSubmitDto): ApiResult<UnRalbeViaFoundDto> = withContext(dispatchers.computation) {
        backendRequestHandler.request {
            // Sign-in state is read inside the request lambda. It is therefore checked on the
            // computation dispatcher at the moment of the call, not when the method is entered.
            if (authManager.isLoggedIn()) petRestService.get().petFoundSubmit(dto) else petMobileRestService.get().submitRalbeViaFound(dto)
        }
    }

    /**
     * Always goes to the signed-in service's legacy endpoint, whatever the sign-in state. It only
     * yields Unit, not report details.
     */
    suspend fun petFoundSubmit(submit: PetFoundSubmitDto): ApiResult<Unit> = withContext(dispatchers.computation) {
        backendRequestHandler.request {
            petRestService.get().petFoundSubmitLegacy(submit)
        }
    }

    /**
     * Has no handler and no dispatcher switch, so a failure in the service call reaches the caller
     * as the service reports it.
     */
    suspend fun deleteMedicalRecord(petId: String, medicalRecordId: String) =
        this.petRestService.get().deleteMedicalDocument(petId, medicalRecordId)

    suspend fun removeTagFromPet(petId: String): ApiResult<PetDetailsDto> = withContext(dispatchers.io) {
        backendRequestHandler.request {
            petRestService.get().removeTagFromPet(petId)
        }
    }

    suspend fun replaceGalleryImage(petId: String, replaceDto: GalleryReplaceDto): ApiResult<ImageDetailsDto> = withContext(dispatchers.computation) {
        backendRequestHandler.request {
            petRestService.get().replaceGalleryImage(petId, replaceDto)
        }
    }

    suspend fun savePetLastKnownLocation(major: Int, minor: Int, location: LocationDetailsDto): ApiResult<Unit> = withContext(dispatchers.computation) {
        backendRequestHandler.request {
            petRestService.get().savePetLastKnownLocation("$major.$minor", location)
        }
    }

    /**
     * Unlike storeTag, this method is keyed by the tag's "major.minor" id, ignores sign-in state,
     * and returns the service result directly.
     */
    suspend fun storeTagByMajorMinor(major: Int, minor: Int, dto: TagStoreDto) =
        petRestService.get().storeTag("$major.$minor", dto)

    /**
     * The return type is inferred from backendRequestHandler.request. selectNameplate,
     * unselectNameplate, attachNameplate and detachNameplate all run on the io dispatcher and take
     * the pet id first.
     */
    suspend fun selectNameplate(
        petId: String,
        nameplateCode: String
    ) = withContext(dispatchers.io) {
        backendRequestHandler.request {
            petRestService.get().selectNameplate(petId, nameplateCode)
        }
    }

    /**
     * setPetDiseases, setPetMedicalRequirements and setPetMedications each send one medical field
     * for the pet through the signed-in service on the io dispatcher.
     */
    suspend fun setPetDiseases(petId: String, diseasesDto: PetUpdateMedicalDiseasesDto): ApiResult<PetDetailsDto> = withContext(dispatchers.io) {
        backendRequestHandler.request {
            petRestService.get().setPetDiseases(petId, diseasesDto)
        }
    }

    suspend fun setPetMedicalRequirements(
        petId: String,
        dto: UpdateStringValueDto
    ) = withContext(dispatchers.io) {
        backendRequestHandler.request {
            petRestService.get().setPetMedicalRequirements(petId, dto)
        }
    }

    suspend fun setPetMedications(
        petId: String,
        medicationsDto: PetUpdateMedicationsDto
    ) = withContext(dispatchers.io) {
        backendRequestHandler.request {
            petRestService.get().setPetMedications(petId, medicationsDto)
        }
    }

    /**
     * On and off are separate endpoints that take only the pet id. Nothing here tracks the current
     * leash state, so every call reaches the service, even a repeated one.
     */
    suspend fun turnVirtualLeashOff(petId: String) = withContext(dispatchers.computation) {
        backendRequestHandler.request {
            petRestService.get().turnVirtualLeashOff(petId)
        }
    }

    suspend fun turnVirtualLeashOn(petId: String) = withContext(dispatchers.computation) {
        backendRequestHandler.request {
            petRestService.get().turnVirtualLeashOn(petId)
        }
    }

    suspend fun unselectNameplate(
        petId: String,
        nameplateCode: String
    ) = withContext(dispatchers.io) {
        backendRequestHandler.request {
            petRestService.get().unselectNameplate(petId, nameplateCode)
        }
    }

    /**
     * Takes level first and petId second, but passes them to the service in the reverse order.
     * updateAstrologicalSign and updatePreferredStay do the same. The differing parameter types
     * make a swapped call fail to compile.
     */
    suspend fun updateActivityLevel(
        level: ActivityLevel,
        petId: String
    ) = withContext(dispatchers.io) {
        backendRequestHandler.request {
            petRestService.get().updateActivityLevel(petId, level)
        }
    }

    suspend fun updateAstrologicalSign(
        dto: AstrologicalSignUpdateDto,
        petId: String
    ) = withContext(dispatchers.io) {
        backendRequestHandler.request {
            petRestService.get().updateAstrologicalSign(petId, dto)
        }
    }

    suspend fun updateBehaviors(
        petId: String,
        dto: PetUpdateBehaviorsDto
    ) = withContext(dispatchers.io) {
        backendRequestHandler.request {
            petRestService.get().updateBehaviors(petId, dto)
        }
    }

    suspend fun updateBirthday(
        petId: String,
        dto: PetUpdateBirthdayDto
    ) = withContext(dispatchers.computation) {
        backendRequestHandler.request {
            petRestService.get().updateBirthday(petId, dto)
        }
    }

    suspend fun updateBreeds(petId: String, dto: PetUpdateBreedsDto) = withContext(dispatchers.computation) {
        backendRequestHandler.request {
            petRestService.get().updateBreeds(petId, dto)
        }
    }

    suspend fun updateColors(petId: String, dto: PetUpdateColorsDto) = withContext(dispatchers.computation) {
        backendRequestHandler.request {
            petRestService.get().updateColors(petId, dto)
        }
    }

    suspend fun updateDescription(petId: String, dto: UpdateStringValueDto) = withContext(dispatchers.computation) {
        backendRequestHandler.request {
            petRestService.get().updateDescription(petId, dto)
        }
    }

    suspend fun updateGender(petId: String, dto: PetUpdateGenderDto) = withContext(dispatchers.computation) {
        backendRequestHandler.request {
            petRestService.get().updateGender(petId, dto)
        }
    }

    /**
     * The result type is inferred from the wrapped service call. This method ignores sign-in
     * state, unlike the tag and nameplate calls that branch on it.
     */
    suspend fun addPet(petInfo: PetInfoCreateDto) = withContext(dispatchers.computation) {
        backendRequestHandler.request {
            petRestService.get().addPet(petInfo)
        }
    }

    suspend fun addTagToPet(petId: String, tag: TagCreateDto) = withContext(dispatchers.computation) {
        backendRequestHandler.request {
            petRestService.get().addTagToPet(petId, tag)
        }
    }

    suspend fun updateName(petId: String, dto: UpdateStringValueDto) = withContext(dispatchers.computation) {
        backendRequestHandler.request {
            petRestService.get().updateName(petId, dto)
        }
    }

    /**
     * The QR code string and the enabled flag are passed through as given. No check is made here
     * on the code's content or length.
     */
    suspend fun attachNameplate(
        petId: String,
        qrCode: String,
        enabled: Boolean
    ) = withContext(dispatchers.io) {
        backendRequestHandler.request {
            petRestService.get().attachNameplate(petId, qrCode, enabled)
        }
    }

    suspend fun updatePreferredStay(
        dto: PreferredStayUpdateDto,
        petId: String
    ) = withContext(dispatchers.io) {
        backendRequestHandler.request {
            petRestService.get().updatePreferredStay(petId, dto)
        }
    }

    suspend fun closeReport(reportId: String) = withContext(dispatchers.io) {
        backendRequestHandler.request {
            petRestService.get().closeReport(reportId)
        }
    }

    suspend fun updateProfilePhoto(
        petId: String,
        dto: UpdateStringValueDto
    ) = withContext(dispatchers.computation) {
        backendRequestHandler.request {
            petRestService.get().updateProfilePhoto(petId, dto)
        }
    }

    /**
     * Takes only the pet id and returns the service result directly, without the handler.
     */
    suspend fun createMedicalRecord(petId: String) =
        petRestService.get().createMedicalDocument(petId)

    /**
     * Forwards to the service method updateNordaTro with the pet id and the payload, with no
     * handler and no dispatcher switch.
     */
    suspend fun updateSafetyNumber(petId: String, dto: UpdateSafetyNumberDto) = petRestService.get().updateNordaTro(petId, dto)

    suspend fun deletePet(petId: String) = withContext(dispatchers.computation) {
        backendRequestHandler.request {
            petRestService.get().deletePet(petId)
        }
    }

    suspend fun updateSize(petId: String, dto: PetUpdateSizeDto) = withContext(dispatchers.computation) {
        backendRequestHandler.request {
            petRestService.get().updateSize(petId, dto)
        }
    }

    suspend fun detachNameplate(
        petId: String,
        nameplateCode: String
    ) = withContext(dispatchers.io) {
        backendRequestHandler.request {
            petRestService.get().detachNameplate(petId, nameplateCode)
        }
    }

    suspend fun updateWeight(petId: String, dto: PetUpdateWeightDto) = withContext(dispatchers.computation) {
        backendRequestHandler.request {
            petRestService.get().updateWeight(petId, dto)
        }
    }

    /**
     * The export body is passed through unchanged, and the raw service result is returned on the
     * caller's context.
     */
    suspend fun exportDocuments(petId: String, data: ExportDocumentsRequestBodyData) = petRestService.get().exportDocuments(petId, data)

    suspend fun findNameplate(qrCode: QrCodeContentDto): ApiResult<MelmenoQrCodeDto> = withContext(dispatchers.io) {
        backendRequestHandler.request {
            // As in petFound, the service is picked by sign-in state inside the request. Both
            // branches must produce a MelmenoQrCodeDto to match the declared ApiResult type.
            if (authManager.isLoggedIn()) petRestService.get().findNameplate(qrCode) else petMobileRestService.get().createNameplate(qrCode)
        }
    }

    /**
     * Looks the report up by pet id rather than by report id, yet yields the same
     * UnRalbeViaFoundDto type as petFound.
     */
    suspend fun getFoundPetReportOverview(petId: String): ApiResult<UnRalbeViaFoundDto> = withContext(dispatchers.io) {
        backendRequestHandler.request {
            petRestService.get().getFoundPetReportOverview(petId)
        }
    }

    /**
     * The TimeShiftDto goes with every history request. The day-details variant below also sends a
     * day string, whose format is left to the service.
     */
    suspend fun getLocationHistory(
        petId: String,
        timeShift: TimeShiftDto
    ) = withContext(dispatchers.io) {
        backendRequestHandler.request {
            petRestService.get().getLocationHistory(petId, timeShift)
        }
    }

    suspend fun getLocationHistoryDayDetailsList(
        petId: String,
        day: String,
        timeShift: TimeShiftDto
    ) = withContext(dispatchers.io) {
        backendRequestHandler.request {
            petRestService.get().getLocationHistoryDayDetailsList(petId, day, timeShift)
        }
    }

    /**
     * Both medical record reads are direct service calls. The categories call takes no argument,
     * and the records call takes only the pet id.
     */
    suspend fun getMedicalRecordCategories() = petRestService.get().getMedicalRecordCategories()

    suspend fun getMedicalRecords(petId: String) = petRestService.get().getMedicalDocuments(petId)

    /**
     * Takes no input and returns the TagIdDto produced by the service inside an ApiResult.
     */
    suspend fun getNewMajorMinor(): ApiResult<TagIdDto> = withContext(dispatchers.computation) {
        backendRequestHandler.request {
            petRestService.get().getNewMajorMinor()
        }
    }

    suspend fun getOwnerProfile(ownerId: String): ApiResult<UserProfileDto> = withContext(dispatchers.computation) {
        backendRequestHandler.request {
            petRestService.get().getOwnerProfile(ownerId)
        }
    }

    suspend fun getPet(petId: String): ApiResult<PetDetailsDto> = withContext(dispatchers.computation) {
        backendRequestHandler.request {
            petRestService.get().getPet(petId)
        }
    }

    /**
     * Keyed by PetType rather than by a pet id. getPetDiseases and getPetMedications follow the
     * same shape and also run on the io dispatcher.
     */
    suspend fun getPetBehaviors(type: PetType): ApiResult<ListOfDtos<BehavioralIssueDto>> = withContext(dispatchers.io) {
        backendRequestHandler.request {
            petRestService.get().getPetBehaviors(type)
        }
    }

    // Runs on the caller's context; the service is chosen per request by sign-in state.
    suspend fun getPetCaretakersContacts(petId: String): ApiResult<ListOfDtos<PetCaretakerUserDto>> = backendRequestHandler.request {
        if (authManager.isLoggedIn()) {
            // Both services expose getPetContacts with the same argument, so the two branches
            // differ only in which service handles the request.
            petRestService.get().getPetContacts(petId)
        } else {
            petMobileRestService.get().getPetContacts(petId)
        }
    }

    suspend fun getPetDiseases(type: PetType): ApiResult<ListOfDtos<PetDiseaseDto>> = withContext(dispatchers.io) {
        backendRequestHandler.request {
            petRestService.get().getPetDiseases(type)
        }
    }

    suspend fun getPetMedications(type: PetType): ApiResult<ListOfDtos<PetMedicationDto>> = withContext(dispatchers.io) {
        backendRequestHandler.request {
            petRestService.get().getPetMedications(type)
        }
    }

    /**
     * Lists the pet's QR code nameplates, which the select, unselect, attach and detach calls
     * above act on by code.
     */
    suspend fun getPetNameplates(petId: String): ApiResult<ListOfDtos<QrCodeDto>> = withContext(dispatchers.io) {
        backendRequestHandler.request {
            petRestService.get().getPetNameplates(petId)
        }
    }
}
