/*
 * Zero-arity singleton function returning a new empty EventLiveData of ImageLoadCommand; the view
 * model lazily builds its inviting user image stream with it, fed only when the inviter has an
 * image URL.
 */
package com.bralator.melmeno.invites.ui.fragment.invitation_details;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class InvitingUserImageEventFactory extends Lambda<EventLiveData<ViewCommand.ImageLoadCommand>> implements Function0<EventLiveData<ViewCommand.ImageLoadCommand>> {
   public static final InvitingUserImageEventFactory INSTANCE = new InvitingUserImageEventFactory();

   InvitingUserImageEventFactory() {
      super(0);
   }

   @Override
   public final EventLiveData<ViewCommand.ImageLoadCommand> invoke() {
      return new EventLiveData<>();
   }
}
