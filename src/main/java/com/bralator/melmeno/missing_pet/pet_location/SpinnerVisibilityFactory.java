/*
 * Zero-argument initializer for the spinner visibility stream: VISIBLE after a device location
 * arrives, GONE after a picked location or when no location is found.
 */
package com.bralator.melmeno.missing_pet.pet_location;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class SpinnerVisibilityFactory extends Lambda<EventLiveData<ViewCommand.ResIdCommand>>
      implements Function0<EventLiveData<ViewCommand.ResIdCommand>> {
   public static final SpinnerVisibilityFactory INSTANCE = new SpinnerVisibilityFactory();

   SpinnerVisibilityFactory() {
      super(0);
   }

   @Override
   public final EventLiveData<ViewCommand.ResIdCommand> invoke() {
      // Starts with no value.
      return new EventLiveData<>();
   }
}
