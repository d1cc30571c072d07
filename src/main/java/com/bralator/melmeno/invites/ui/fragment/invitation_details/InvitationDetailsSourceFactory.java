/*
 * Zero-arity singleton function returning a new empty MutableLiveData of InviteDetailsDto; the
 * view model lazily builds its invitation cache with it, set after a successful load and read by
 * accept, decline and onStart.
 */
package com.bralator.melmeno.invites.ui.fragment.invitation_details;

import androidx.lifecycle.MutableLiveData;

import com.bralator.melmeno.invites.dto.InviteDetailsDto;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class InvitationDetailsSourceFactory extends Lambda<MutableLiveData<InviteDetailsDto>> implements Function0<MutableLiveData<InviteDetailsDto>> {
   public static final InvitationDetailsSourceFactory INSTANCE = new InvitationDetailsSourceFactory();

   InvitationDetailsSourceFactory() {
      super(0);
   }

   @Override
   public final MutableLiveData<InviteDetailsDto> invoke() {
      return new MutableLiveData<>();
   }
}
