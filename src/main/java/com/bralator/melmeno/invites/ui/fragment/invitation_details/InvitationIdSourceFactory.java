/*
 * Singleton factory returning a new empty MutableLiveData of String; the view model keeps the id
 * from setInvitationId in it and loads by that id in onStart.
 */
package com.bralator.melmeno.invites.ui.fragment.invitation_details;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class InvitationIdSourceFactory extends Lambda<MutableLiveData<String>> implements Function0<MutableLiveData<String>> {
   public static final InvitationIdSourceFactory INSTANCE = new InvitationIdSourceFactory();

   InvitationIdSourceFactory() {
      super(0);
   }

   @Override
   public final MutableLiveData<String> invoke() {
      return new MutableLiveData<>();
   }
}
