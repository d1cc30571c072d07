/*
 * Zero-argument initializer for the enabled-state stream, which carries true once a location is
 * picked, found or geocoded, and false when the device gives no location.
 */
package com.bralator.melmeno.missing_pet.pet_location;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class LoadingCommandFactory extends Lambda<EventLiveData<ViewCommand.EnabledCommand>>
      implements Function0<EventLiveData<ViewCommand.EnabledCommand>> {
   public static final LoadingCommandFactory INSTANCE = new LoadingCommandFactory();

   LoadingCommandFactory() {
      super(0);
   }

   @Override
   public final EventLiveData<ViewCommand.EnabledCommand> invoke() {
      // Empty until posted.
      return new EventLiveData<>();
   }
}
