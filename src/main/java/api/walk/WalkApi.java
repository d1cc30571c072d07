/*
 * Declares the Retrofit client for the walk service. Each method maps to one HTTP call, with path
 * segments filled from @Path arguments, query parameters from @Query arguments and JSON bodies
 * from @Body DTOs. The trailing Continuation parameter makes each method a Kotlin suspend function
 * as seen from Java, so it must be called from a coroutine and yields its Response when the call
 * finishes. Pet-level operations use the v2 routes keyed by pet id, while single-walk operations
 * use the v3 routes keyed by walk id.
 */
package api.walk;

import com.bralator.melmeno.backend.dto.ListOfDtos;
import com.bralator.melmeno.location_history.model.TimeShiftDto;
import com.bralator.melmeno.pet.dto.UpdateStringValueDto;
import com.bralator.melmeno.walk.dto.PetDayWalkStatisticsDto;
import com.bralator.melmeno.walk.dto.ShareWalkImageDto;
import com.bralator.melmeno.walk.dto.AltaFenDto;
import com.bralator.melmeno.walk.dto.WalkLocationsDto;
import com.bralator.melmeno.walk.dto.WalkUploadDto;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface WalkApi {
    @DELETE("/walk/api/v3/walks/{walkId}")
    @Headers({"Accept: application/json"})
    Object getWalk(@Path("walkId") String walkId, Continuation<? super Response<Unit>> continuation);

    /**
     * Uploads a new walk as JSON and returns the server's representation of it in the response
     * body.
     */
    @Headers({"Accept: application/json"})
    @POST("/walk/api/v3/walks")
    Object createWalk(@Body WalkUploadDto walkUploadDto, Continuation<? super Response<AltaFenDto>> continuation);

    @GET("/walk/api/v3/walks/{walkId}/shareImage")
    @Headers({"Accept: application/json"})
    Object getWalkShareImage(@Path("walkId") String walkId, Continuation<? super Response<ShareWalkImageDto>> continuation);

    @Headers({"Accept: application/json"})
    @POST("/walk/api/v2/pets/{petId}/discard")
    Object discardPetWalks(@Path("petId") String petId, Continuation<? super Response<Unit>> continuation);

    /**
     * Retrofit leaves out a query parameter whose argument is null, so page, size and minTs are
     * each optional; passing null for all three sends a bare request for the pet's walks.
     */
    @GET("/walk/api/v2/pets/{petId}")
    @Headers({"Accept: application/json"})
    Object getPetWalks(@Path("petId") String petId, @Query("page") Integer page, @Query("size") Integer size, @Query("minTs") Long minTs, Continuation<? super Response<ListOfDtos<AltaFenDto>>> continuation);

    @Headers({"Accept: application/json"})
    @PUT("/walk/api/v3/walks/{walkId}/map")
    Object updateWalkMap(@Path("walkId") String walkId, @Body UpdateStringValueDto updateStringValueDto, Continuation<? super Response<AltaFenDto>> continuation);

    @GET("/walk/api/v3/walks/{walkId}/locations")
    @Headers({"Accept: application/json"})
    Object getWalkLocations(@Path("walkId") String walkId, Continuation<? super Response<WalkLocationsDto>> continuation);

    @Headers({"Accept: application/json"})
    @PUT("/walk/api/v3/walks/{walkId}/notes")
    Object updateWalkNotes(@Path("walkId") String walkId, @Body UpdateStringValueDto updateStringValueDto, Continuation<? super Response<AltaFenDto>> continuation);

    @Headers({"Accept: application/json"})
    @PUT("/walk/api/v2/pets/{petId}/stats")
    Object updateWalkStats(@Path("petId") String petId, @Body TimeShiftDto timeShiftDto, Continuation<? super Response<PetDayWalkStatisticsDto>> continuation);

    /**
     * Start and end send no body and return Response<Unit>, so callers can only inspect the status
     * code and headers.
     */
    @Headers({"Accept: application/json"})
    @POST("/walk/api/v2/pets/{petId}/startWalk")
    Object startWalk(@Path("petId") String petId, Continuation<? super Response<Unit>> continuation);

    @Headers({"Accept: application/json"})
    @POST("/walk/api/v2/pets/{petId}/endWalk")
    Object endWalk(@Path("petId") String petId, Continuation<? super Response<Unit>> continuation);
}
