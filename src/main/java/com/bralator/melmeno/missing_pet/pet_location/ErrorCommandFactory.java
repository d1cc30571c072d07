/*
 * Zero-argument initializer for the permission request stream, which the view model fills with the
 * location permissions from onBack and when no location is stored.
 */
package com.bralator.melmeno.missing_pet.pet_location;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ErrorCommandFactory extends Lambda<EventLiveData<ViewCommand.PermissionsRequest>>
      implements Function0<EventLiveData<ViewCommand.PermissionsRequest>> {
   public static final ErrorCommandFactory INSTANCE = new ErrorCommandFactory();

   ErrorCommandFactory() {
      super(0);
   }

   @Override
   public final EventLiveData<ViewCommand.PermissionsRequest> invoke() {
      // A new, empty stream per call.
      return new EventLiveData<>();
   }
}
