/*
 * Zero-argument initializer for the title text stream; setTitleForType posts to it, with the pet
 * name as the argument when one is stored.
 */
package com.bralator.melmeno.missing_pet.pet_location;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class TitleCommandFactory extends Lambda<EventLiveData<ViewCommand.TextCommand>>
      implements Function0<EventLiveData<ViewCommand.TextCommand>> {
   public static final TitleCommandFactory INSTANCE = new TitleCommandFactory();

   TitleCommandFactory() {
      super(0);
   }

   @Override
   public final EventLiveData<ViewCommand.TextCommand> invoke() {
      // A new stream per call.
      return new EventLiveData<>();
   }
}
