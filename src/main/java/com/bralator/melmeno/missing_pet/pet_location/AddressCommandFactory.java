/*
 * Zero-argument initializer that LazyKt.lazy in the location view model calls once to create its
 * address text stream, which receives the place name after a successful reverse geocode.
 */
package com.bralator.melmeno.missing_pet.pet_location;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class AddressCommandFactory extends Lambda<EventLiveData<ViewCommand.TextCommand>>
      implements Function0<EventLiveData<ViewCommand.TextCommand>> {
   public static final AddressCommandFactory INSTANCE = new AddressCommandFactory();

   AddressCommandFactory() {
      super(0);
   }

   @Override
   public final EventLiveData<ViewCommand.TextCommand> invoke() {
      // Returns a fresh, empty stream on every call.
      return new EventLiveData<>();
   }
}
