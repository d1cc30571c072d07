package app.pet.api

import com.bralator.melmeno.backend.dto.ImageDetailsDto
import com.bralator.melmeno.backend.dto.ListOfDtos
import com.bralator.melmeno.backend.dto.LocationDetailsDto
import com.bralator.melmeno.backend.dto.UserProfileDto
import com.bralator.melmeno.location_history.model.LocationHistoryDto
import com.bralator.melmeno.location_history.model.LocationHistoryLocationDto
import com.bralator.melmeno.location_history.model.TimeShiftDto
import com.bralator.melmeno.medical_documentation.domain.use_case.data.ExportDocumentsRequestBodyData
import com.bralator.melmeno.pet.dto.BehavioralIssueDto
import com.bralator.melmeno.pet.dto.GalleryReplaceDto
import com.bralator.melmeno.pet.dto.PBooleanDto
import com.bralator.melmeno.pet.dto.PetDiseaseDto
import com.bralator.melmeno.pet.dto.PetFoundSubmitDto
import com.bralator.melmeno.pet.dto.PetMedicationDto
import com.bralator.melmeno.pet.dto.PetType
import com.bralator.melmeno.pet.dto.TagIdDto
import com.bralator.melmeno.pet.dto.TagInfoDetailsDto
import com.bralator.melmeno.pet.dto.TagStoreDto
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeDto
import com.bralator.melmeno.tortevan.details.TagSelfCheckDto
import com.bralator.melmeno.backend.dto.ValueDto
import com.bralator.melmeno.medical_documentation.domain.model.MedicalRecordCategoryDto
import com.bralator.melmeno.medical_documentation.domain.model.MedicalRecordDto
import com.bralator.melmeno.medical_documentation.domain.model.UpdateMedicalRecordDto
import com.bralator.melmeno.missing_pet.take_action.owner_contact_list.model.PetCaretakerUserDto
import com.bralator.melmeno.missing_pet.unlost_report.data.UnLostReportDto
import com.bralator.melmeno.pet.add_flow.safety_numbers.model.UpdateSafetyNumberDto
import com.bralator.melmeno.pet.dto.ActivityLevel
import com.bralator.melmeno.pet.dto.AstrologicalSignUpdateDto
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.pet.dto.PetInfoCreateDto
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
import com.bralator.melmeno.pet.dto.RalbeViaFoundSubmitDto
import com.bralator.melmeno.pet.dto.TagCreateDto
import com.bralator.melmeno.pet.dto.UnRalbeViaFoundDto
import com.bralator.melmeno.pet.dto.UpdateStringValueDto
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.MelmenoQrCodeDto
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeContentDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit service of the signed-in pet calls (PetRemoteDataSource). Results are wrapped in
 * Response, so non-2xx replies return instead of throwing. A tag is keyed "major.minor".
 */
interface PetRestService {
    @Headers("Accept: application/json")
    @GET("/pet/api/v3/users/{userId}/profile")
    suspend fun getOwnerProfile(@Path("userId") ownerId: String): Response<UserProfileDto>

    @Headers("Accept: application/json")
    @DELETE("/pet/api/v3/pets/{petId}")
    suspend fun deletePet(@Path("petId") petId: String): Response<Unit>

    @Headers("Accept: application/json")
    @PUT("/pet/api/v3/pets/{petId}/gallery")
    suspend fun replaceGalleryImage(@Path("petId") petId: String, @Body dto: GalleryReplaceDto): Response<ImageDetailsDto>

    @Headers("Accept: application/json")
    @POST("/pet/api/v3/pets/{petId}/virtualLeash/on")
    suspend fun turnVirtualLeashOn(@Path("petId") petId: String): Response<Unit>

    @Headers("Accept: application/json")
    @POST("/pet/api/v3/pets/{petId}/virtualLeash/off")
    suspend fun turnVirtualLeashOff(@Path("petId") petId: String): Response<Unit>

    /** A new, unused tag id (major and minor) to write into a tag being paired. */
    @Headers("Accept: application/json")
    @POST("/pet/api/v3/tags")
    suspend fun getNewMajorMinor(): Response<TagIdDto>

    @Headers("Accept: application/json")
    @GET("/pet/api/v3/tags/{tagId}")
    suspend fun getTagInfo(@Path("tagId") tagId: String): Response<TagInfoDetailsDto>

    @Headers("Accept: application/json")
    @GET("/pet/api/v3/tags/{tagId}/available")
    suspend fun isTagAvailableToConnect(@Path("tagId") tagId: String): Response<PBooleanDto>

    @Headers("Accept: application/json")
    @PUT("/pet/api/v3/tags/{tagId}/location")
    suspend fun savePetLastKnownLocation(@Path("tagId") tagId: String, @Body dto: LocationDetailsDto): Response<Unit>

    @Headers("Accept: application/json")
    @PUT("/pet/api/v3/tags/{tagId}/store")
    suspend fun storeTag(@Path("tagId") tagId: String, @Body dto: TagStoreDto): Response<Unit>

    @Headers("Accept: application/json")
    @PUT("/pet/api/v3/nameplates/{code}/store")
    suspend fun storeNameplate(@Path("code") code: String, @Body dto: TagStoreDto): Response<Unit>

    @Headers("Accept: application/json")
    @GET("/pet/api/v3/pets/{petId}/nameplates")
    suspend fun getPetNameplates(@Path("petId") petId: String): Response<ListOfDtos<QrCodeDto>>

    @Headers("Accept: application/json")
    @POST("/pet/api/v3/pets/{petId}/nameplates/{code}")
    suspend fun attachNameplate(@Path("petId") petId: String, @Path("code") code: String, @Query("enabled") enabled: Boolean): Response<QrCodeDto>

    @Headers("Accept: application/json")
    @DELETE("/pet/api/v3/pets/{petId}/nameplates/{code}")
    suspend fun detachNameplate(@Path("petId") petId: String, @Path("code") code: String): Response<Unit>

    @Headers("Accept: application/json")
    @POST("/pet/api/v3/pets/{petId}/nameplates/{code}/select")
    suspend fun selectNameplate(@Path("petId") petId: String, @Path("code") code: String): Response<QrCodeDto>

    @Headers("Accept: application/json")
    @POST("/pet/api/v3/pets/{petId}/nameplates/{code}/unselect")
    suspend fun unselectNameplate(@Path("petId") petId: String, @Path("code") code: String): Response<QrCodeDto>

    /** Same path as PetApi.submitFoundPet. */
    @Headers("Accept: application/json")
    @POST("/pet/api/v4/pets/found/submit")
    suspend fun petFoundSubmitLegacy(@Body dto: PetFoundSubmitDto): Response<Unit>

    @Headers("Accept: application/json")
    @PUT("/pet/api/v3/pets/{petId}/locationHistory")
    suspend fun getLocationHistory(@Path("petId") petId: String, @Body dto: TimeShiftDto): Response<LocationHistoryDto>

    /** The day is the id that getLocationHistory gave it (yyyy-MM-dd after the time shift). */
    @Headers("Accept: application/json")
    @PUT("/pet/api/v3/pets/{petId}/locationHistory/{day}")
    suspend fun getLocationHistoryDayDetailsList(@Path("petId") petId: String, @Path("day") day: String, @Body dto: TimeShiftDto): Response<LocationHistoryLocationDto>

    @Headers("Accept: application/json")
    @DELETE("/pet/api/v3/pets/{petId}/medicalRecords/{recordId}")
    suspend fun deleteMedicalDocument(@Path("petId") petId: String, @Path("recordId") medicalRecordId: String): Response<Unit>

    @Headers("Accept: application/json")
    @POST("/pet/api/v3/pets/{petId}/medicalRecords/export")
    suspend fun exportDocuments(@Path("petId") petId: String, @Body dto: ExportDocumentsRequestBodyData): Response<Unit>

    @Headers("Accept: application/json")
    @GET("/pet/api/v3/behaviors/{type}")
    suspend fun getPetBehaviors(@Path("type") type: PetType): Response<ListOfDtos<BehavioralIssueDto>>

    @Headers("Accept: application/json")
    @GET("/pet/api/v3/diseases/{type}")
    suspend fun getPetDiseases(@Path("type") type: PetType): Response<ListOfDtos<PetDiseaseDto>>

    @Headers("Accept: application/json")
    @GET("/pet/api/v3/medications/{type}")
    suspend fun getPetMedications(@Path("type") type: PetType): Response<ListOfDtos<PetMedicationDto>>

    @Headers("Accept: application/json")
    @GET("/pet/api/v3/pets")
    suspend fun getPets(): Response<ListOfDtos<PetDetailsDto>>

    @Headers("Accept: application/json")
    @GET("/pet/api/v3/users/{userId}/pets")
    suspend fun getUserPets(@Path("userId") userId: String): Response<ListOfDtos<PetDetailsDto>>

    @Headers("Accept: application/json")
    @GET("/pet/api/v3/pets/{petId}")
    suspend fun getPet(@Path("petId") petId: String): Response<PetDetailsDto>

    @Headers("Accept: application/json")
    @POST("/pet/api/v3/pets")
    suspend fun addPet(@Body dto: PetInfoCreateDto): Response<PetDetailsDto>

    @Headers("Accept: application/json")
    @GET("/pet/api/v3/pets/{petId}/contacts")
    suspend fun getPetContacts(@Path("petId") petId: String): Response<ListOfDtos<PetCaretakerUserDto>>

    // Profile fields: each path names the field that the body's value sets; the updated pet comes back.
    @Headers("Accept: application/json")
    @PUT("/pet/api/v3/pets/{petId}/name")
    suspend fun updateName(@Path("petId") petId: String, @Body dto: UpdateStringValueDto): Response<PetDetailsDto>

    @Headers("Accept: application/json")
    @PUT("/pet/api/v3/pets/{petId}/description")
    suspend fun updateDescription(@Path("petId") petId: String, @Body dto: UpdateStringValueDto): Response<PetDetailsDto>

    @Headers("Accept: application/json")
    @PUT("/pet/api/v3/pets/{petId}/profilePhoto")
    suspend fun updateProfilePhoto(@Path("petId") petId: String, @Body dto: UpdateStringValueDto): Response<PetDetailsDto>

    @Headers("Accept: application/json")
    @PUT("/pet/api/v3/pets/{petId}/gender")
    suspend fun updateGender(@Path("petId") petId: String, @Body dto: PetUpdateGenderDto): Response<PetDetailsDto>

    @Headers("Accept: application/json")
    @PUT("/pet/api/v3/pets/{petId}/breeds")
    suspend fun updateBreeds(@Path("petId") petId: String, @Body dto: PetUpdateBreedsDto): Response<PetDetailsDto>

    @Headers("Accept: application/json")
    @PUT("/pet/api/v3/pets/{petId}/colors")
    suspend fun updateColors(@Path("petId") petId: String, @Body dto: PetUpdateColorsDto): Response<PetDetailsDto>

    @Headers("Accept: application/json")
    @PUT("/pet/api/v3/pets/{petId}/size")
    suspend fun updateSize(@Path("petId") petId: String, @Body dto: PetUpdateSizeDto): Response<PetDetailsDto>

    @Headers("Accept: application/json")
    @PUT("/pet/api/v3/pets/{petId}/weight")
    suspend fun updateWeight(@Path("petId") petId: String, @Body dto: PetUpdateWeightDto): Response<PetDetailsDto>

    @Headers("Accept: application/json")
    @PUT("/pet/api/v3/pets/{petId}/birthday")
    suspend fun updateBirthday(@Path("petId") petId: String, @Body dto: PetUpdateBirthdayDto): Response<PetDetailsDto>

    @Headers("Accept: application/json")
    @PUT("/pet/api/v3/pets/{petId}/astrologicalSign")
    suspend fun updateAstrologicalSign(@Path("petId") petId: String, @Body dto: AstrologicalSignUpdateDto): Response<PetDetailsDto>

    @Headers("Accept: application/json")
    @PUT("/pet/api/v3/pets/{petId}/preferredStay")
    suspend fun updatePreferredStay(@Path("petId") petId: String, @Body dto: PreferredStayUpdateDto): Response<PetDetailsDto>

    @Headers("Accept: application/json")
    @PUT("/pet/api/v3/pets/{petId}/activityLevel")
    suspend fun updateActivityLevel(@Path("petId") petId: String, @Body dto: ActivityLevel): Response<PetDetailsDto>

    @Headers("Accept: application/json")
    @PUT("/pet/api/v3/pets/{petId}/behaviors")
    suspend fun updateBehaviors(@Path("petId") petId: String, @Body dto: PetUpdateBehaviorsDto): Response<PetDetailsDto>

    @Headers("Accept: application/json")
    @PUT("/pet/api/v3/pets/{petId}/diseases")
    suspend fun setPetDiseases(@Path("petId") petId: String, @Body dto: PetUpdateMedicalDiseasesDto): Response<PetDetailsDto>

    @Headers("Accept: application/json")
    @PUT("/pet/api/v3/pets/{petId}/medications")
    suspend fun setPetMedications(@Path("petId") petId: String, @Body dto: PetUpdateMedicationsDto): Response<PetDetailsDto>

    @Headers("Accept: application/json")
    @PUT("/pet/api/v3/pets/{petId}/medicalRequirements")
    suspend fun setPetMedicalRequirements(@Path("petId") petId: String, @Body dto: UpdateStringValueDto): Response<PetDetailsDto>

    @Headers("Accept: application/json")
    @PUT("/pet/api/v3/pets/{petId}/safetyNumbers")
    suspend fun updateNordaTro(@Path("petId") petId: String, @Body dto: UpdateSafetyNumberDto): Response<PetDetailsDto>

    @Headers("Accept: application/json")
    @PUT("/pet/api/v3/pets/{petId}/tag")
    suspend fun addTagToPet(@Path("petId") petId: String, @Body dto: TagCreateDto): Response<PetDetailsDto>

    @Headers("Accept: application/json")
    @DELETE("/pet/api/v3/pets/{petId}/tag")
    suspend fun removeTagFromPet(@Path("petId") petId: String): Response<PetDetailsDto>

    @Headers("Accept: application/json")
    @GET("/pet/api/v3/tags/{tagId}/selfCheck")
    suspend fun getTagSelfCheckInfo(@Path("tagId") tagId: String): Response<TagSelfCheckDto>

    @Headers("Accept: application/json")
    @PUT("/pet/api/v3/nameplates")
    suspend fun findNameplate(@Body dto: QrCodeContentDto): Response<MelmenoQrCodeDto>

    @Headers("Accept: application/json")
    @POST("/pet/api/v4/pets/found")
    suspend fun petFoundSubmit(@Body dto: RalbeViaFoundSubmitDto): Response<UnRalbeViaFoundDto>

    @Headers("Accept: application/json")
    @GET("/pet/api/v4/pets/{petId}/found")
    suspend fun getFoundPetReportOverview(@Path("petId") petId: String): Response<UnRalbeViaFoundDto>

    @Headers("Accept: application/json")
    @GET("/pet/api/v4/reports/{id}")
    suspend fun getUnLostReport(@Path("id") reportId: String): Response<UnLostReportDto>

    @Headers("Accept: application/json")
    @POST("/pet/api/v4/reports/{id}/safe")
    suspend fun markUnLostReportPetAsSafe(@Path("id") reportId: String): Response<UnLostReportDto>

    @Headers("Accept: application/json")
    @POST("/pet/api/v4/reports/{id}/close")
    suspend fun closeReport(@Path("id") reportId: String): Response<UnLostReportDto>

    @Headers("Accept: application/json")
    @GET("/pet/api/v3/medical/categories")
    suspend fun getMedicalRecordCategories(): Response<ListOfDtos<MedicalRecordCategoryDto>>

    @Headers("Accept: application/json")
    @GET("/pet/api/v3/pets/{petId}/medicalRecords")
    suspend fun getMedicalDocuments(@Path("petId") petId: String): Response<ListOfDtos<MedicalRecordDto>>

    /** A new empty record; its id comes back as the value. */
    @Headers("Accept: application/json")
    @POST("/pet/api/v3/pets/{petId}/medicalRecords")
    suspend fun createMedicalDocument(@Path("petId") petId: String): Response<ValueDto<String>>

    @Headers("Accept: application/json")
    @PUT("/pet/api/v3/pets/{petId}/medicalRecords/{recordId}")
    suspend fun updateMedicalDocument(@Path("petId") petId: String, @Path("recordId") medicalRecordId: String, @Body dto: UpdateMedicalRecordDto): Response<MedicalRecordDto>
}
