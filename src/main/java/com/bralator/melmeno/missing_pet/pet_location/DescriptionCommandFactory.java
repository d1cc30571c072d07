/*
 * Zero-argument initializer for the description text stream; the view model posts one of three
 * description strings, chosen by post type, once the map size is known.
 */
package com.bralator.melmeno.missing_pet.pet_location;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class DescriptionCommandFactory extends Lambda<EventLiveData<ViewCommand.TextCommand>>
      implements Function0<EventLiveData<ViewCommand.TextCommand>> {
   public static final DescriptionCommandFactory INSTANCE = new DescriptionCommandFactory();

   DescriptionCommandFactory() {
      super(0);
   }

   @Override
   public final EventLiveData<ViewCommand.TextCommand> invoke() {
      // Returns an empty stream.
      return new EventLiveData<>();
   }
}
