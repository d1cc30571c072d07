/*
 * Sits between the pet screens and three stores. The remote data source makes the server calls,
 * the local data source keeps cached pet details and other saved values, and a DAO holds medical
 * record categories. A network state provider decides whether the pet list is requested at all.
 * Most methods forward one call to the remote source and return its ApiResult or Retrofit Response
 * unchanged. Fetching the pet list, adding a pet and attaching a nameplate also write successful
 * results to the cache, so later cached reads see them. Medical record categories come from the
 * DAO when it has any.
 */
package app.pet.data

import android.util.Log
import app.core.ApiResult
import app.injection.SaveStoreData
import app.logging.Logger
import app.medical.MedicalCategoryDao
import com.bralator.melmeno.backend.dto.ImageDetailsDto
import com.bralator.melmeno.backend.dto.ListOfDtos
import com.bralator.melmeno.backend.dto.LocationDetailsDto
import com.bralator.melmeno.backend.dto.UserProfileDto
import com.bralator.melmeno.backend.dto.ValueDto
import com.bralator.melmeno.location_history.model.LocationHistoryDto
import com.bralator.melmeno.location_history.model.LocationHistoryLocationDto
import com.bralator.melmeno.location_history.model.TimeShiftDto
import com.bralator.melmeno.medical_documentation.domain.model.MedicalRecordCategoryDto
import com.bralator.melmeno.medical_documentation.domain.model.MedicalRecordDto
import com.bralator.melmeno.medical_documentation.domain.use_case.data.ExportDocumentsRequestBodyData
import com.bralator.melmeno.medical_documentation.domain.use_case.data.UpdateMedicalRecordRequestData
import com.bralator.melmeno.missing_pet.take_action.owner_contact_list.model.PetCaretakerUserDto
import com.bralator.melmeno.missing_pet.unlost_report.data.UnLostReportDto
import com.bralator.melmeno.pet.add_flow.safety_numbers.model.UpdateSafetyNumberDto
import com.bralator.melmeno.pet.data.UnlostPetFounderDetails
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
import com.bralator.melmeno.pet.dto.UnRalbeViaFoundDto
import com.bralator.melmeno.pet.dto.UpdateStringValueDto
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.MelmenoQrCodeDto
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeContentDto
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeDto
import com.bralator.melmeno.tortevan.details.TagSelfCheckDto
import java.util.concurrent.ConcurrentHashMap
import medical.category.MedicalRecordCategory
import network3.NetworkStateProvider
import retrofit2.Response

/**
 * Keeps no state of its own beyond the four injected collaborators; every cached value read or
 * written here lives in the local data source or the medical category DAO.
 */
class PetRepository(
    private val petRemoteDataSource: PetRemoteDataSource,
    private val petLocalDataSource: PetLocalDataSource,
    private val medicalDocumentationDao: MedicalCategoryDao,
    private val connectionStateProvider: NetworkStateProvider,
) {

    /**
     * Prefers the server and falls back to the cache. Offline, it returns the cached pets as a
     * Success without a request. Online, it asks the server and, on success, stores the fetched
     * pets before returning the server result. When the request fails, the failure is returned
     * only if the cache is empty. Otherwise the cached pets come back as a Success, so callers
     * cannot tell stale data from fresh.
     */
    suspend fun getPets(): ApiResult<ListOfDtos<PetDetailsDto>> {

        // The check comes before any request, so an offline call never reaches the remote source.
        // With an empty cache that gives a Success holding an empty list rather than an error.
        if (!connectionStateProvider.isNetworkAvailable()) {
            Logger.log(Log.DEBUG, TAG, "Network not available return pets from cached database")
            return ApiResult.Success(ListOfDtos(petLocalDataSource.getAllPets()))
        }

        Logger.log(Log.DEBUG, TAG, "Network available! Let's make a request!")

        val response = petRemoteDataSource.getPets()
        Logger.log(Log.DEBUG, TAG, "Request done! result = $response")

        if (response is ApiResult.Success) {

            Logger.log(Log.DEBUG, TAG, "Request Success!")

            // Stored before returning so the cache holds the same list the caller receives;
            // response.data is the ListOfDtos wrapper and its data is the list itself.
            petLocalDataSource.insertPets(response.data.data)

            return response
        }
        else if (petLocalDataSource.getAllPets().isEmpty()) {
            return response
        }

        Logger.log(Log.DEBUG, TAG, "Request not success but petLocalDataSource.getAllPets().isNotEmpty()")
        // If failed to get pets from server return cached
        return ApiResult.Success(ListOfDtos(petLocalDataSource.getAllPets()))
    }

    /**
     * Reads only the local cache with no network check; it may be empty before the first
     * successful getPets.
     */
    suspend fun getCachedPets(): List<PetDetailsDto> {
        return petLocalDataSource.getAllPets()
    }

    /**
     * Forwards to the server without caching; the result is only logged, under its own log tag
     * rather than TAG.
     */
    suspend fun getPetCaretakersContacts(id: String): ApiResult<ListOfDtos<PetCaretakerUserDto>> {

        val response = petRemoteDataSource.getPetCaretakersContacts(id)
        Logger.log(Log.DEBUG, "PetContacts", "Request done! result = $response")

        return response
    }

    /**
     * Precondition: either both tagMajor and tagMinor are set, or both are null and melmenoQrId
     * is set. Any other combination reaches a !! on a null value and throws NullPointerException.
     */
    suspend fun storeTag(storeData: SaveStoreData): Response<Unit> {
        // Major and minor are tested together, and the QR id path is taken only when both are
        // null. Example: tagMajor = 5 and tagMinor = 7 stores by those two numbers and ignores
        // melmenoQrId even when it is also set.
        return if (storeData.tagMajor == null && storeData.tagMinor == null) {
            petRemoteDataSource.storeTag(storeData.melmenoQrId!!, storeData.storeDto)
        } else {
            petRemoteDataSource.storeTagByMajorMinor(storeData.tagMajor!!, storeData.tagMinor!!, storeData.storeDto)
        }
    }

    /**
     * Tag lookups here address a tag by its major and minor pair, as isTagAvailableToConnect and
     * sendTagStoreLocationRequest also do.
     */
    suspend fun getTagInfoDetails(major: Int, minor: Int): ApiResult<TagInfoDetailsDto> {
        return petRemoteDataSource.getTagInfo(major, minor)
    }

    suspend fun getUnlostReport(userId: String) : ApiResult<UnLostReportDto> {
        return petRemoteDataSource.getUnLostReport(userId)
    }

    /**
     * Copies the current map and adds to the copy, so the stored map is replaced as a whole rather
     * than changed in place. A second call with the same petId overwrites the earlier founder
     * details for that pet. Not suspend, so the read and write run on the caller's thread.
     */
    fun cacheUnlostPetFounderDetails(petId: String, unlostPetFounderDetails: UnlostPetFounderDetails) {
        val newValue = ConcurrentHashMap(petLocalDataSource.getUnlostPetFounderDetails())
        newValue[petId] = unlostPetFounderDetails
        petLocalDataSource.setUnlostPetFounderDetails(newValue)
    }

    /**
     * Only a successful creation is cached, and it is the pet returned by the server rather than
     * the input DTO, so the cached copy carries the fields the server filled in.
     */
    suspend fun addPet(petInfoCreateDto: PetInfoCreateDto) : ApiResult<PetDetailsDto> {
        val response = petRemoteDataSource.addPet(petInfoCreateDto)
        if (response is ApiResult.Success) {
            petLocalDataSource.insertPet(response.data)
        }
        return response

    }
    suspend fun getTagId() : ApiResult<TagIdDto> {
        return petRemoteDataSource.getNewMajorMinor()
    }

    suspend fun getPetDetailsFromServer(petId: String): ApiResult<PetDetailsDto> {
        return petRemoteDataSource.getPet(petId)
    }

    /**
     * Like getPetDetailsFromServer it fetches from the server without updating the cached copy, so
     * getLocalPetById keeps returning the older version until getPets or another write stores a
     * newer one.
     */
    suspend fun refreshPetDetails(petId: String): ApiResult<PetDetailsDto> {
        return petRemoteDataSource.getPet(petId)
    }

    suspend fun getLocationHistoryFromServer(id: String, timeShiftDto: TimeShiftDto) : ApiResult<LocationHistoryDto> {
        return petRemoteDataSource.getLocationHistory(id, timeShiftDto)
    }

    suspend fun getUserInfo(userId: String) : ApiResult<UserProfileDto> {
        return petRemoteDataSource.getOwnerProfile(userId)
    }

    suspend fun getLocationDetails(petId: String, day: String, timeShiftDto: TimeShiftDto): ApiResult<LocationHistoryLocationDto> {
        return petRemoteDataSource.getLocationHistoryDayDetailsList(petId, day, timeShiftDto)
    }

    suspend fun associatePetWithDevice(petId: String, imageId: String) : Response<Unit> {
        return petRemoteDataSource.deleteMedicalRecord(petId, imageId)
    }

    suspend fun markUnlostReportAsSafe(petId: String) : ApiResult<UnLostReportDto> {
        return petRemoteDataSource.markUnLostReportPetAsSafe(petId)
    }

    suspend fun isTagAvailableToConnect(major: Int, minor: Int): ApiResult<PBooleanDto> {
        return petRemoteDataSource.isTagAvailableToConnect(major, minor)
    }

    suspend fun associateTagToPet(petId: String, tagId: String): ApiResult<Unit> {
        return petRemoteDataSource.detachNameplate(petId, tagId)
    }

    suspend fun submitPetFound(petFoundSubmitDto: PetFoundSubmitDto) : ApiResult<Unit> {
        return petRemoteDataSource.petFoundSubmit(petFoundSubmitDto)
    }

    suspend fun closeReport(petId: String) : ApiResult<UnLostReportDto> {
        return petRemoteDataSource.closeReport(petId)
    }

    suspend fun petFound(unRalbeViaFoundDto: RalbeViaFoundSubmitDto) : ApiResult<UnRalbeViaFoundDto> {
        return petRemoteDataSource.petFound(unRalbeViaFoundDto)
    }

    suspend fun getFoundPetReportOverview(petId: String) : ApiResult<UnRalbeViaFoundDto> {
        return petRemoteDataSource.getFoundPetReportOverview(petId)
    }

    /**
     * Removes the pet only from the local cache; the server record is removed by deletePetDetails.
     * A later successful getPets stores the server list again, so a pet the server still has
     * returns to the cache.
     */
    suspend fun deletePet(petId: String) {
        petLocalDataSource.deletePet(petId)
    }

    fun clearCachedPets() {
        petLocalDataSource.clearPrefs()
    }

    /**
     * Sends a location for the tag named by major and minor; no pet id is part of the request.
     */
    suspend fun sendTagStoreLocationRequest(major: Int, minor: Int, locationDetailsDto: LocationDetailsDto): ApiResult<Unit> {
        return petRemoteDataSource.savePetLastKnownLocation(major, minor, locationDetailsDto)
    }

    /**
     * Server side only; the cached copy stays until deletePet is called as well.
     */
    suspend fun deletePetDetails(petId: String): ApiResult<Unit> {
        return petRemoteDataSource.deletePet(petId)
    }

    /** The server record of the pet, as the profile screens name it (see [deletePetDetails]). */
    suspend fun deletePetRecord(petId: String): ApiResult<Unit> = deletePetDetails(petId)

    /** The pet as the server has it now (see [getPetDetailsFromServer]). */
    suspend fun getPetDetails(petId: String): ApiResult<PetDetailsDto> = getPetDetailsFromServer(petId)

    /**
     * The fetched pets are not written to the local cache, so they never mix with the list that
     * getPets stores.
     */
    suspend fun getPetsForUser(userId: String): ApiResult<ListOfDtos<PetDetailsDto>> {
        return petRemoteDataSource.getUserPets(userId)
    }

    fun setRefreshRequired(refreshRequired: Boolean) {
        petLocalDataSource.setAddPetOnboardingDisplayed(refreshRequired)
    }

    suspend fun getTagSelfCheckInfo(petId: String): ApiResult<TagSelfCheckDto> {
        return petRemoteDataSource.getTagSelfCheckInfo(petId)
    }

    suspend fun setAddPetMedicationsList(petId: String, petUpdateMedicationsDto: PetUpdateMedicationsDto): ApiResult<PetDetailsDto> {
        return petRemoteDataSource.setPetMedications(petId, petUpdateMedicationsDto)
    }

    suspend fun getPetMedications(petType: PetType): ApiResult<ListOfDtos<PetMedicationDto>> {
        return petRemoteDataSource.getPetMedications(petType)
    }

    suspend fun createMelmenoQrCode(body: QrCodeContentDto): ApiResult<MelmenoQrCodeDto> {
        return petRemoteDataSource.findNameplate(body)
    }

    /**
     * The server result is returned unchanged either way; only on success is the returned QR code
     * also added to the cached pet. replace goes straight to the server, which decides what
     * happens to an earlier pairing.
     */
    suspend fun attachNameplateToPet(petId: String, melmenoQrCodeId: String, replace: Boolean): ApiResult<QrCodeDto> {
        val result = petRemoteDataSource.attachNameplate(petId, melmenoQrCodeId, replace)
        if (result is ApiResult.Success) {
            melmenoQrCodeAttachedToPet(petId, result.data)
        }
        return result
    }

    /** The scanned-code screen's name: a code already paired with a pet replaces that pairing. */
    suspend fun attachQrCodeToPet(petId: String, qrCodeId: String, qrCodeWasAlreadyScanned: Boolean) =
        attachNameplateToPet(petId, qrCodeId, qrCodeWasAlreadyScanned)

    /**
     * Acts only if the pet is already cached. An unknown petId is skipped silently, leaving the
     * cache without the new code until a later getPets replaces it.
     */
    private suspend fun melmenoQrCodeAttachedToPet(petId: String, qrCodeDto: QrCodeDto) {
        val pet = getLocalPetById(petId)
        if (pet != null) {
            // A mutable copy is built and assigned back to qrTags, and the pet is then
            // re-inserted, because the insert is what persists the change.
            val qrCodes = pet.qrTags.toMutableList()
            qrCodes.add(qrCodeDto)
            pet.qrTags = qrCodes
            petLocalDataSource.insertPet(pet)
        }
    }

    /**
     * Cache only, no network; null means the local source has no pet under this id.
     */
    suspend fun getLocalPetById(petId: String): PetDetailsDto? {
        return petLocalDataSource.getPetDetails(petId)
    }

    suspend fun storeGalleryImage(petId: String, imageData: GalleryReplaceDto): ApiResult<ImageDetailsDto> {
        return petRemoteDataSource.replaceGalleryImage(petId, imageData)
    }

    suspend fun getPetQrCodes(petId: String): ApiResult<ListOfDtos<QrCodeDto>> {
        return petRemoteDataSource.getPetNameplates(petId)
    }

    suspend fun selectNameplate(qrCodeId: String, petId: String): ApiResult<QrCodeDto> {
        return petRemoteDataSource.selectNameplate(petId, qrCodeId)
    }

    suspend fun unselectNameplate(qrCodeId: String, petId: String): ApiResult<QrCodeDto> {
        return petRemoteDataSource.unselectNameplate(petId, qrCodeId)
    }

    /**
     * Converts each DTO to the DAO entity and passes them all in one vararg insert, so a list of n
     * categories makes a single call with n rows.
     */
    private suspend fun saveMedicalRecordCategories(categories: List<MedicalRecordCategoryDto>){
        medicalDocumentationDao.insert(*categories.map { MedicalRecordCategory(it)}.toTypedArray())
    }

    /**
     * Refreshes the DAO from the server and discards the response. A failed request or a body
     * without data leaves the cached categories as they were.
     */
    private suspend fun fetchMedicalRecordCategories(){
        val response = petRemoteDataSource.getMedicalRecordCategories()
        if (response.isSuccessful()) {
            val fetchedCategories = response.body()?.data
            if (fetchedCategories != null) {
                saveMedicalRecordCategories(fetchedCategories)
            }
        }
    }

    /**
     * With any cached categories, it awaits a server refresh and then returns the list it read
     * before that refresh, so updated categories appear only on the next call. With an empty
     * cache, it returns the server response itself, failures included, after saving the categories
     * when the request succeeded.
     */
    suspend fun getMedicalRecordCategories(): Response<ListOfDtos<MedicalRecordCategoryDto>> {
        // Read before the refresh. Example: with 3 categories cached and 4 on the server, this
        // call returns the 3, and a following call can return what the refresh saved.
        val cachedCategories = medicalDocumentationDao.getAll()
        if (cachedCategories.isNotEmpty()){
            // Awaited rather than launched, so a slow or failing server delays this return even
            // though the cached list is already in hand.
            fetchMedicalRecordCategories()
            val convertedList = cachedCategories.map { MedicalRecordCategoryDto(it) }
            return Response.success(ListOfDtos(convertedList))

        } else {
            val response = petRemoteDataSource.getMedicalRecordCategories()
            if (response.isSuccessful()){
                val fetchedCategories = response.body()?.data
                if (fetchedCategories != null) {
                    saveMedicalRecordCategories(fetchedCategories)
                }
            }
            return response
        }
    }

    /**
     * Never touches the network and always reports success, with an empty list when nothing is
     * cached.
     */
    suspend fun getCachedMedicalRecordCategories(): Response<ListOfDtos<MedicalRecordCategoryDto>> {
        val cachedCategories = medicalDocumentationDao.getAll()
        val convertedList = cachedCategories.map { MedicalRecordCategoryDto(it) }
        return Response.success(ListOfDtos(convertedList))
    }

    suspend fun getMedicalDocuments(medsId: String): Response<ListOfDtos<MedicalRecordDto>> {
        return petRemoteDataSource.getMedicalRecords(medsId)
    }

    suspend fun exportMedicalDocuments(petId: String, body: ExportDocumentsRequestBodyData): Response<Unit> {
        return petRemoteDataSource.exportDocuments(petId, body)
    }

    suspend fun updateMedicalRecord(body: UpdateMedicalRecordRequestData): Response<MedicalRecordDto> {
        return petRemoteDataSource.updateMedicalRecord(body)
    }

    suspend fun updateIdentifier(id: String, body: UpdateStringValueDto): ApiResult<PetDetailsDto> {
        return petRemoteDataSource.updateProfilePhoto(id, body)
    }

    suspend fun getBehaviorIssues(petType: PetType): ApiResult<ListOfDtos<BehavioralIssueDto>> {
        return petRemoteDataSource.getPetBehaviors(petType)
    }

    suspend fun getPetDiseases(petType: PetType): ApiResult<ListOfDtos<PetDiseaseDto>> {
        return petRemoteDataSource.getPetDiseases(petType)
    }

    suspend fun setPetDiseases(petId: String, petUpdateMedicalDiseasesDto: PetUpdateMedicalDiseasesDto): ApiResult<PetDetailsDto> {
        return petRemoteDataSource.setPetDiseases(petId, petUpdateMedicalDiseasesDto)
    }

    suspend fun addTagToPet(petId: String, tagCreateDto: TagCreateDto): ApiResult<PetDetailsDto> {
        return petRemoteDataSource.addTagToPet(petId, tagCreateDto)
    }

    suspend fun activateVirtualLeash(petId: String): ApiResult<Unit> {
        return petRemoteDataSource.turnVirtualLeashOn(petId)
    }

    suspend fun deactivateVirtualLeash(petId: String): ApiResult<Unit> {
        return petRemoteDataSource.turnVirtualLeashOff(petId)
    }

    suspend fun updateWeight(petId: String, petUpdateWeightDto: PetUpdateWeightDto): ApiResult<PetDetailsDto> {
        return petRemoteDataSource.updateWeight(petId, petUpdateWeightDto)
    }

    suspend fun setPetValue(petId: String): Response<ValueDto<String>> {
        return petRemoteDataSource.createMedicalRecord(petId)
    }

    suspend fun updateName(petId: String, updateStringValueDto: UpdateStringValueDto): ApiResult<PetDetailsDto> {
        return petRemoteDataSource.updateName(petId, updateStringValueDto)
    }

    suspend fun updateGender(petId: String, petUpdateGenderDto: PetUpdateGenderDto): ApiResult<PetDetailsDto> {
        return petRemoteDataSource.updateGender(petId, petUpdateGenderDto)
    }

    suspend fun updateSize(petId: String, petUpdateSizeDto: PetUpdateSizeDto): ApiResult<PetDetailsDto> {
        return petRemoteDataSource.updateSize(petId, petUpdateSizeDto)
    }

    /**
     * Unlike most update methods here, it returns a Retrofit Response, so callers check
     * isSuccessful rather than matching on ApiResult.
     */
    suspend fun updateSafetyNumber(petId: String, updateSafetyNumberDto: UpdateSafetyNumberDto): Response<PetDetailsDto> {
        return petRemoteDataSource.updateSafetyNumber(petId, updateSafetyNumberDto)
    }

    suspend fun updateDescription(petId: String, updateStringValueDto: UpdateStringValueDto): ApiResult<PetDetailsDto> {
        return petRemoteDataSource.updateDescription(petId, updateStringValueDto)
    }

    /** The description ("note") of the pet, as the add-pet and edit screens call it; their id is never null. */
    /** The pet's special care (medical requirements) text. */
    suspend fun updatePetStringValue(petId: String, requirements: UpdateStringValueDto): ApiResult<PetDetailsDto> =
        petRemoteDataSource.setPetMedicalRequirements(petId, requirements)

    /**
     * requireNotNull throws IllegalArgumentException for a null petId before any request is made.
     */
    suspend fun updatePetNote(petId: String?, updateStringValueDto: UpdateStringValueDto): ApiResult<PetDetailsDto> =
        updateDescription(requireNotNull(petId), updateStringValueDto)

    suspend fun updateBirthday(petId: String, petUpdateBirthdayDto: PetUpdateBirthdayDto): ApiResult<PetDetailsDto> {
        return petRemoteDataSource.updateBirthday(petId, petUpdateBirthdayDto)
    }

    suspend fun setProfilePhoto(petId: String, updateStringValueDto: UpdateStringValueDto): ApiResult<PetDetailsDto> {
        return petRemoteDataSource.updateProfilePhoto(petId, updateStringValueDto)
    }

    suspend fun updateColor(petId: String, petUpdateColorsDto: PetUpdateColorsDto): ApiResult<PetDetailsDto> {
        return petRemoteDataSource.updateColors(petId, petUpdateColorsDto)
    }

    /**
     * Takes petId second, as updatePreferredStay, updateActivityLevel and setBehaviourList do,
     * unlike the other update methods; named arguments keep the two from being swapped.
     */
    suspend fun updateAstrologicalSign(astrologicalSignDto: AstrologicalSignUpdateDto, petId: String): ApiResult<PetDetailsDto> {
        return petRemoteDataSource.updateAstrologicalSign(astrologicalSignDto, petId)
    }

    suspend fun updatePreferredStay(preferredStayDto: PreferredStayUpdateDto, petId: String): ApiResult<PetDetailsDto> {
        return petRemoteDataSource.updatePreferredStay(preferredStayDto, petId)
    }

    suspend fun updateActivityLevel(activityLevel: ActivityLevel, petId: String): ApiResult<PetDetailsDto> {
        return petRemoteDataSource.updateActivityLevel(activityLevel, petId)
    }

    suspend fun setBreedPet(petId: String, petUpdateBreedsDto: PetUpdateBreedsDto): ApiResult<PetDetailsDto> {
        return petRemoteDataSource.updateBreeds(petId, petUpdateBreedsDto)
    }

    /**
     * petId arrives last here but is passed first to the remote call.
     */
    suspend fun setBehaviourList(petUpdateBehaviorsDto: PetUpdateBehaviorsDto, petId: String): ApiResult<PetDetailsDto> {
        return petRemoteDataSource.updateBehaviors(petId, petUpdateBehaviorsDto)
    }

    /**
     * Log tag used by getPets; getPetCaretakersContacts logs under its own tag instead.
     */
    companion object {
        private const val TAG = "PetRepository"
    }
}
