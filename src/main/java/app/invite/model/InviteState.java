/*
 * Holds one invite details object, rejecting null at construction through the Kotlin null check,
 * and exposes it read-only.
 */
package app.invite.model;

import com.bralator.melmeno.invites.dto.InviteDetailsDto;

import kotlin.jvm.internal.Intrinsics;

public final class InviteState {
    private final InviteDetailsDto invite;

    public InviteState(InviteDetailsDto invite) {
        Intrinsics.checkNotNullParameter(invite, "invite");
        this.invite = invite;
    }

    public final InviteDetailsDto getInvite() {
        return this.invite;
    }
}
