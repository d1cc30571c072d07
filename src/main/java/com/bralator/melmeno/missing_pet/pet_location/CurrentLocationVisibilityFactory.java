/*
 * Zero-argument initializer for the current-location row visibility stream, which the view model
 * sets VISIBLE for found, report and device-location cases and GONE for lost-pet posts.
 */
package com.bralator.melmeno.missing_pet.pet_location;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class CurrentLocationVisibilityFactory extends Lambda<EventLiveData<ViewCommand.ResIdCommand>>
      implements Function0<EventLiveData<ViewCommand.ResIdCommand>> {
   public static final CurrentLocationVisibilityFactory INSTANCE = new CurrentLocationVisibilityFactory();

   CurrentLocationVisibilityFactory() {
      // Arity 0, matching Function0.
      super(0);
   }

   @Override
   public final EventLiveData<ViewCommand.ResIdCommand> invoke() {
      return new EventLiveData<>();
   }
}
