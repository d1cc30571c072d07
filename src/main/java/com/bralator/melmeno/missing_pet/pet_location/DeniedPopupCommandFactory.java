/*
 * Zero-argument initializer for the popup stream the view model uses when location permission is
 * missing and not required, carrying a popup with an open-settings button.
 */
package com.bralator.melmeno.missing_pet.pet_location;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class DeniedPopupCommandFactory extends Lambda<EventLiveData<ViewCommand.ShowPopupCommand>>
      implements Function0<EventLiveData<ViewCommand.ShowPopupCommand>> {
   public static final DeniedPopupCommandFactory INSTANCE = new DeniedPopupCommandFactory();

   DeniedPopupCommandFactory() {
      super(0);
   }

   @Override
   public final EventLiveData<ViewCommand.ShowPopupCommand> invoke() {
      // Each call builds a new stream.
      return new EventLiveData<>();
   }
}
