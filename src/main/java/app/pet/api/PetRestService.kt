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
}
