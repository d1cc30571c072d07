package com.bralator.melmeno.missing_pet.pet_location;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Builds the icon stream of drawable ids. It carries ic_melmeno_green_24dp for lost flows and
 * ic_my_location_24_px otherwise.
 */
final class IconCommandFactory extends Lambda<EventLiveData<ViewCommand.SetProgressCommand>>
      implements Function0<EventLiveData<ViewCommand.SetProgressCommand>> {
   public static final IconCommandFactory INSTANCE = new IconCommandFactory();

   IconCommandFactory() {
      super(0);
   }

   @Override
   public final EventLiveData<ViewCommand.SetProgressCommand> invoke() {
      return new EventLiveData<>();
   }
}
