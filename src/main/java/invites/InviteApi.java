package invites;

import com.bralator.melmeno.backend.dto.ListOfDtos;
import com.bralator.melmeno.invites.dto.CreateInviteDto;
import com.bralator.melmeno.invites.dto.CreateInviteResponseDto;
import com.bralator.melmeno.invites.dto.InviteDetailsDto;
import com.bralator.melmeno.invites.dto.ModifyInviteDto;

import d10.b_2;
import d10.f_2;
import d10.k_2;
import d10.o_2;
import d10.p_2;
import d10.s;

import dy.x_2;

import iy.d_2;

import z00.b0_2;

/**
 * Each call takes a trailing continuation and returns Object. The b0_2 wrapper keeps the status
 * code for ErrorResponseMapper.
 */
public interface InviteApi {

    @o_2("/invite/api/v5/invites/{petId}")
    @k_2({"Accept: application/json"})
    Object createInvite(
            @s("petId") String petId,
            @d10.a_2 CreateInviteDto createInviteDto,
            d_2<? super b0_2<CreateInviteResponseDto>> continuation
    );

    @f_2("/invite/api/v5/invites/pet/{petId}/guardians")
    @k_2({"Accept: application/json"})
    Object getPetGuardianInvites(
            @s("petId") String petId,
            d_2<? super b0_2<ListOfDtos<InviteDetailsDto>>> continuation
    );

    @p_2("/invite/api/v5/invites/{id}")
    @k_2({"Accept: application/json"})
    Object modifyInvite(
            @s("id") String id,
            @d10.a_2 ModifyInviteDto modifyInviteDto,
            d_2<? super b0_2<InviteDetailsDto>> continuation
    );

    @k_2({"Accept: application/json"})
    @p_2("/invite/api/v5/invites/{id}/remind")
    Object remindInvite(
            @s("id") String id,
            d_2<? super b0_2<InviteDetailsDto>> continuation
    );

    @p_2("/invite/api/v5/invites/{id}/accept")
    @k_2({"Accept: application/json"})
    Object acceptInvite(
            @s("id") String id,
            d_2<? super b0_2<InviteDetailsDto>> continuation
    );

    @f_2("/invite/api/v5/invites/pet/{petId}/owners")
    @k_2({"Accept: application/json"})
    Object getPetOwnerInvites(
            @s("petId") String petId,
            d_2<? super b0_2<ListOfDtos<InviteDetailsDto>>> continuation
    );

    /**
     * With a 204 and no body, ErrorResponseMapper.toResult turns this into Success(x_2.a).
     */
    @b_2("/invite/api/v5/invites/{id}")
    @k_2({"Accept: application/json"})
    Object deleteInvite(
            @s("id") String id,
            d_2<? super b0_2<x_2>> continuation
    );

    /**
     * The phrase is sent as a path segment, not as a query parameter.
     */
    @f_2("/invite/api/v5/invites/search/{phrase}")
    @k_2({"Accept: application/json"})
    Object searchInvites(
            @s("phrase") String phrase,
            d_2<? super b0_2<InviteDetailsDto>> continuation
    );

    @k_2({"Accept: application/json"})
    @p_2("/invite/api/v5/invites/{id}/reject")
    Object rejectInvite(
            @s("id") String id,
            d_2<? super b0_2<InviteDetailsDto>> continuation
    );
}
