/*
 * Zero-argument initializer for the view model's address row visibility stream, which gets
 * View.VISIBLE after a geocoding hit and View.GONE when the device gives no location.
 */
package com.bralator.melmeno.missing_pet.pet_location;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class AddressVisibilityFactory extends Lambda<EventLiveData<ViewCommand.ResIdCommand>>
      implements Function0<EventLiveData<ViewCommand.ResIdCommand>> {
   public static final AddressVisibilityFactory INSTANCE = new AddressVisibilityFactory();

   AddressVisibilityFactory() {
      super(0);
   }

   @Override
   public final EventLiveData<ViewCommand.ResIdCommand> invoke() {
      // Starts empty; nothing is posted here.
      return new EventLiveData<>();
   }
}
