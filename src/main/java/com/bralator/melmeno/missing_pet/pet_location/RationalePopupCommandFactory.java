/*
 * Zero-argument initializer for the popup stream used when location permission is missing but
 * required, carrying the rationale popup with a give-access button.
 */
package com.bralator.melmeno.missing_pet.pet_location;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class RationalePopupCommandFactory extends Lambda<EventLiveData<ViewCommand.ShowPopupCommand>>
      implements Function0<EventLiveData<ViewCommand.ShowPopupCommand>> {
   public static final RationalePopupCommandFactory INSTANCE = new RationalePopupCommandFactory();

   RationalePopupCommandFactory() {
      super(0);
   }

   @Override
   public final EventLiveData<ViewCommand.ShowPopupCommand> invoke() {
      // Each call makes a new stream.
      return new EventLiveData<>();
   }
}
