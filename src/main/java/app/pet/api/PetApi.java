/*
 * Declares the Retrofit endpoints the app uses to report found pets, store and create nameplate
 * codes, and fetch a pet's contacts. Each method takes a Kotlin Continuation, so callers run it as
 * a suspending call. Results come wrapped in a Retrofit Response, so callers check the status
 * before reading the body.
 */
package app.pet.api;

import com.bralator.melmeno.backend.dto.ListOfDtos;
import com.bralator.melmeno.missing_pet.take_action.owner_contact_list.model.PetCaretakerUserDto;
import com.bralator.melmeno.pet.dto.RalbeViaFoundSubmitDto;
import com.bralator.melmeno.pet.dto.PetFoundSubmitDto;
import com.bralator.melmeno.pet.dto.TagStoreDto;
import com.bralator.melmeno.pet.dto.UnRalbeViaFoundDto;
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.MelmenoQrCodeDto;
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeContentDto;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

public interface PetApi {
    /**
     * Returns an UnRalbeViaFoundDto body, unlike the submit endpoint below, which yields only
     * Unit.
     */
    @POST("/pet/api/v4/pets/found")
    @Headers({"Accept: application/json"})
    Object submitRalbeViaFound(@Body RalbeViaFoundSubmitDto ralbeViaFoundSubmitDto, Continuation<? super Response<UnRalbeViaFoundDto>> continuation);

    /**
     * A Unit body means only the response status carries information.
     */
    @POST("/pet/api/v4/pets/found/submit")
    @Headers({"Accept: application/json"})
    Object submitFoundPet(@Body PetFoundSubmitDto petFoundSubmitDto, Continuation<? super Response<Unit>> continuation);

    /**
     * The code string fills the {code} path segment, and the TagStoreDto is sent as the JSON body.
     */
    @PUT("/pet/api/v1/nameplates/{code}/store")
    @Headers({"Accept: application/json"})
    Object storeNameplateTag(@Path("code") String str, @Body TagStoreDto tagStoreDto, Continuation<? super Response<Unit>> continuation);

    /**
     * The pet id fills the {id} path segment, and the contacts come back wrapped in a ListOfDtos.
     */
    @GET("/pet/api/v3/pets/{id}/contacts")
    @Headers({"Accept: application/json"})
    Object getPetContacts(@Path("id") String str, Continuation<? super Response<ListOfDtos<PetCaretakerUserDto>>> continuation);

    /**
     * PUT without a path code; the server returns the created MelmenoQrCodeDto.
     */
    @PUT("/pet/api/v1/nameplates")
    @Headers({"Accept: application/json"})
    Object createNameplate(@Body QrCodeContentDto qrCodeContentDto, Continuation<? super Response<MelmenoQrCodeDto>> continuation);
}
