/*
 * Zero-argument initializer for the last-seen row visibility stream, set VISIBLE only for the two
 * lost-pet post types and GONE otherwise.
 */
package com.bralator.melmeno.missing_pet.pet_location;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class LastSeenVisibilityFactory extends Lambda<EventLiveData<ViewCommand.ResIdCommand>>
      implements Function0<EventLiveData<ViewCommand.ResIdCommand>> {
   public static final LastSeenVisibilityFactory INSTANCE = new LastSeenVisibilityFactory();

   LastSeenVisibilityFactory() {
      super(0);
   }

   @Override
   public final EventLiveData<ViewCommand.ResIdCommand> invoke() {
      // LazyKt.lazy calls this once, so the view model keeps a single stream.
      return new EventLiveData<>();
   }
}
