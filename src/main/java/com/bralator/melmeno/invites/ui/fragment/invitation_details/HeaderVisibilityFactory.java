/*
 * Zero-arity singleton function returning a new empty EventLiveData of ResIdCommand; backs the
 * view model's headerVisibility delegate, exposed as observeHeartVisibility and posted VISIBLE by
 * the pending and accepted layouts.
 */
package com.bralator.melmeno.invites.ui.fragment.invitation_details;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class HeaderVisibilityFactory extends Lambda<EventLiveData<ViewCommand.ResIdCommand>> implements Function0<EventLiveData<ViewCommand.ResIdCommand>> {
   public static final HeaderVisibilityFactory INSTANCE = new HeaderVisibilityFactory();

   HeaderVisibilityFactory() {
      super(0);
   }

   @Override
   public final EventLiveData<ViewCommand.ResIdCommand> invoke() {
      return new EventLiveData<>();
   }
}
