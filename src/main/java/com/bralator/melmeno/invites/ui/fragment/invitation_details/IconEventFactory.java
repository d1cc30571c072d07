/*
 * Zero-arity singleton function returning a new empty EventLiveData of SetProgressCommand; the
 * view model's relation icon stream comes from it, each command holding the drawable chosen from
 * the invitation's pet relation.
 */
package com.bralator.melmeno.invites.ui.fragment.invitation_details;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class IconEventFactory extends Lambda<EventLiveData<ViewCommand.SetProgressCommand>> implements Function0<EventLiveData<ViewCommand.SetProgressCommand>> {
   public static final IconEventFactory INSTANCE = new IconEventFactory();

   IconEventFactory() {
      super(0);
   }

   @Override
   public final EventLiveData<ViewCommand.SetProgressCommand> invoke() {
      return new EventLiveData<>();
   }
}
