/*
 * Zero-arity singleton function returning a new empty EventLiveData of ShowListCommand; the view
 * model lazily builds from it the header stream carrying a string resource plus arguments to
 * observeHeader.
 */
package com.bralator.melmeno.invites.ui.fragment.invitation_details;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class HeaderEventFactory extends Lambda<EventLiveData<ViewCommand.ShowListCommand>> implements Function0<EventLiveData<ViewCommand.ShowListCommand>> {
   public static final HeaderEventFactory INSTANCE = new HeaderEventFactory();

   HeaderEventFactory() {
      super(0);
   }

   @Override
   public final EventLiveData<ViewCommand.ShowListCommand> invoke() {
      return new EventLiveData<>();
   }
}
