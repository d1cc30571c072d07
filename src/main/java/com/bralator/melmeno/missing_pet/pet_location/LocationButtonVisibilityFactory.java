/*
 * Zero-argument initializer for the location button visibility stream, set VISIBLE when the device
 * returns no location and GONE after a location is picked.
 */
package com.bralator.melmeno.missing_pet.pet_location;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class LocationButtonVisibilityFactory extends Lambda<EventLiveData<ViewCommand.ResIdCommand>>
      implements Function0<EventLiveData<ViewCommand.ResIdCommand>> {
   public static final LocationButtonVisibilityFactory INSTANCE = new LocationButtonVisibilityFactory();

   LocationButtonVisibilityFactory() {
      super(0);
   }

   @Override
   public final EventLiveData<ViewCommand.ResIdCommand> invoke() {
      // A new stream on each call.
      return new EventLiveData<>();
   }
}
