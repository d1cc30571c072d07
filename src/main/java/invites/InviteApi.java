/*
 * Retrofit service for the invite endpoints under /invite/api/v5/invites. It covers creating an
 * invite for a pet, listing a pet's guardian or owner invites, and modifying, reminding,
 * accepting, rejecting, deleting and searching invites. Every method is the Java form of a suspend
 * function, so Kotlin callers simply await a Response.
 */
package invites;

import com.bralator.melmeno.backend.dto.ListOfDtos;
import com.bralator.melmeno.invites.dto.CreateInviteDto;
import com.bralator.melmeno.invites.dto.CreateInviteResponseDto;
import com.bralator.melmeno.invites.dto.InviteDetailsDto;
import com.bralator.melmeno.invites.dto.ModifyInviteDto;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

/**
 * Each call takes a trailing continuation and returns Object. The Response wrapper keeps the status
 * code for ErrorResponseMapper.
 */
public interface InviteApi {

    /**
     * Retrofit URL-encodes path values, so a petId containing "/" stays a single path segment.
     */
    @POST("/invite/api/v5/invites/{petId}")
    @Headers({"Accept: application/json"})
    Object createInvite(
            @Path("petId") String petId,
            @retrofit2.http.Body CreateInviteDto createInviteDto,
            Continuation<? super Response<CreateInviteResponseDto>> continuation
    );

    /**
     * Differs from getPetOwnerInvites only in the final "guardians" segment; both return the same
     * list type.
     */
    @GET("/invite/api/v5/invites/pet/{petId}/guardians")
    @Headers({"Accept: application/json"})
    Object getPetGuardianInvites(
            @Path("petId") String petId,
            Continuation<? super Response<ListOfDtos<InviteDetailsDto>>> continuation
    );

    @PUT("/invite/api/v5/invites/{id}")
    @Headers({"Accept: application/json"})
    Object modifyInvite(
            @Path("id") String id,
            @retrofit2.http.Body ModifyInviteDto modifyInviteDto,
            Continuation<? super Response<InviteDetailsDto>> continuation
    );

    /**
     * This is a PUT with no request body; only the id in the path selects the invite.
     */
    @Headers({"Accept: application/json"})
    @PUT("/invite/api/v5/invites/{id}/remind")
    Object remindInvite(
            @Path("id") String id,
            Continuation<? super Response<InviteDetailsDto>> continuation
    );

    /**
     * Like remindInvite and rejectInvite, this sends no body and differs only in the last path
     * segment.
     */
    @PUT("/invite/api/v5/invites/{id}/accept")
    @Headers({"Accept: application/json"})
    Object acceptInvite(
            @Path("id") String id,
            Continuation<? super Response<InviteDetailsDto>> continuation
    );

    @GET("/invite/api/v5/invites/pet/{petId}/owners")
    @Headers({"Accept: application/json"})
    Object getPetOwnerInvites(
            @Path("petId") String petId,
            Continuation<? super Response<ListOfDtos<InviteDetailsDto>>> continuation
    );

    /**
     * With a 204 and no body, ErrorResponseMapper.toResult turns this into Success(Unit.INSTANCE).
     */
    @DELETE("/invite/api/v5/invites/{id}")
    @Headers({"Accept: application/json"})
    Object deleteInvite(
            @Path("id") String id,
            Continuation<? super Response<Unit>> continuation
    );

    /**
     * The phrase is sent as a path segment, so spaces become %20 and "/" is encoded. The response
     * is a single InviteDetailsDto, not a ListOfDtos.
     */
    @GET("/invite/api/v5/invites/search/{phrase}")
    @Headers({"Accept: application/json"})
    Object searchInvites(
            @Path("phrase") String phrase,
            Continuation<? super Response<InviteDetailsDto>> continuation
    );

    /**
     * This is the counterpart of acceptInvite, with the same path shape and response type.
     */
    @Headers({"Accept: application/json"})
    @PUT("/invite/api/v5/invites/{id}/reject")
    Object rejectInvite(
            @Path("id") String id,
            Continuation<? super Response<InviteDetailsDto>> continuation
    );
}
