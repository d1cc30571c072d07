/*
 * Holds the three parts of a create-invite response: invite link details, invite details and a
 * warning screen, any of which may be null.
 */
package com.bralator.melmeno.invites.dto;

import androidx.annotation.Keep;

import com.squareup.moshi.JsonClass;

/**
 * JsonClass points Moshi at CreateInviteResponseDtoJsonAdapter, and Keep stops code shrinking from
 * stripping or renaming this class.
 */
@JsonClass(generateAdapter = true)
@Keep
public final class CreateInviteResponseDto {

    private final InviteLinkDetailsDto inviteLink;

    private final InviteDetailsDto invite;

    private final InviteWarningScreenDto warningScreen;

    public CreateInviteResponseDto(InviteLinkDetailsDto inviteLink, InviteDetailsDto invite, InviteWarningScreenDto warningScreen) {

        this.inviteLink = inviteLink;
        this.invite = invite;
        this.warningScreen = warningScreen;
    }

    public final InviteDetailsDto getInvite() {
        return this.invite;
    }

    public final InviteLinkDetailsDto getInviteLink() {
        return this.inviteLink;
    }

    public final InviteWarningScreenDto getWarningScreen() {
        return this.warningScreen;
    }
}
