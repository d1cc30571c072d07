/*
 * Zero-arity singleton function returning a new empty MutableLiveData of InviteDetailsDto; the
 * view model lazily builds its accepted invitation input with it, filled by setAcceptedInvitation
 * and checked first in onStart.
 */
package com.bralator.melmeno.invites.ui.fragment.invitation_details;

import androidx.lifecycle.MutableLiveData;

import com.bralator.melmeno.invites.dto.InviteDetailsDto;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class AcceptedInvitationSourceFactory extends Lambda<MutableLiveData<InviteDetailsDto>> implements Function0<MutableLiveData<InviteDetailsDto>> {
   public static final AcceptedInvitationSourceFactory INSTANCE = new AcceptedInvitationSourceFactory();

   AcceptedInvitationSourceFactory() {
      super(0);
   }

   @Override
   public final MutableLiveData<InviteDetailsDto> invoke() {
      return new MutableLiveData<>();
   }
}
