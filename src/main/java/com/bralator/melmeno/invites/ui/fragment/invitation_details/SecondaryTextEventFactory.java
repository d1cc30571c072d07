/*
 * Zero-arity singleton function returning a new empty EventLiveData of ShowTextCommand; backs the
 * view model's secondaryTextEvents delegate, exposed as observeErrorMessage, which gets the
 * failure message when renderErrors receives one.
 */
package com.bralator.melmeno.invites.ui.fragment.invitation_details;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class SecondaryTextEventFactory extends Lambda<EventLiveData<ViewCommand.ShowTextCommand>> implements Function0<EventLiveData<ViewCommand.ShowTextCommand>> {
   public static final SecondaryTextEventFactory INSTANCE = new SecondaryTextEventFactory();

   SecondaryTextEventFactory() {
      super(0);
   }

   @Override
   public final EventLiveData<ViewCommand.ShowTextCommand> invoke() {
      return new EventLiveData<>();
   }
}
