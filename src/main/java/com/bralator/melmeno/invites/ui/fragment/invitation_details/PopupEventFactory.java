/*
 * Zero-arity singleton function returning a new empty EventLiveData of ShowPopupCommand; backs the
 * decline confirmation stream that confirmDecline posts to and the view reads through
 * observeDeclineConfirmation.
 */
package com.bralator.melmeno.invites.ui.fragment.invitation_details;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class PopupEventFactory extends Lambda<EventLiveData<ViewCommand.ShowPopupCommand>> implements Function0<EventLiveData<ViewCommand.ShowPopupCommand>> {
   public static final PopupEventFactory INSTANCE = new PopupEventFactory();

   PopupEventFactory() {
      super(0);
   }

   @Override
   public final EventLiveData<ViewCommand.ShowPopupCommand> invoke() {
      return new EventLiveData<>();
   }
}
