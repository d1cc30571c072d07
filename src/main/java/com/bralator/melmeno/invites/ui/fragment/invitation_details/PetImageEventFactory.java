/*
 * Zero-arity singleton function returning a new empty EventLiveData of ImageLoadCommand; the view
 * model lazily builds its pet image stream with it, fed when the invitation's pet has an image
 * URL.
 */
package com.bralator.melmeno.invites.ui.fragment.invitation_details;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class PetImageEventFactory extends Lambda<EventLiveData<ViewCommand.ImageLoadCommand>> implements Function0<EventLiveData<ViewCommand.ImageLoadCommand>> {
   public static final PetImageEventFactory INSTANCE = new PetImageEventFactory();

   PetImageEventFactory() {
      super(0);
   }

   @Override
   public final EventLiveData<ViewCommand.ImageLoadCommand> invoke() {
      return new EventLiveData<>();
   }
}
