/*
 * Adapts the location provider's one-argument callback: a null Location runs onNoLocation, and any
 * other is converted to a LocationDetailsDto and handed to onLocation.
 */
package com.bralator.melmeno.missing_pet.pet_location;

import android.location.Location;

import com.bralator.melmeno.backend.dto.LocationDetailsDto;

import kotlin.Unit;

import location3.LocationExtensions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class LocationCallback extends Lambda implements Function1 {
   final Function0<Unit> onNoLocation;
   final Function1<LocationDetailsDto, Unit> onLocation;

   public final void onLocationReceived(Location it) {
      if (it == null) {
         onNoLocation.invoke();
      } else {
         onLocation.invoke(LocationExtensions.toLocationDetails(it));
      }

   }

   /**
    * Takes onNoLocation first, the reverse of requestCurrentLocation's parameter order.
    */
   LocationCallback(Function0<Unit> onNoLocation, Function1<? super LocationDetailsDto, Unit> onLocation) {
      super(1);
      this.onNoLocation = onNoLocation;
      this.onLocation = (Function1<LocationDetailsDto, Unit>) onLocation;
   }

   @Override
   public Object invoke(Object location) {
      // A non-Location argument fails this cast with ClassCastException; the result is always
      // Unit.
      this.onLocationReceived((Location)location);
      return Unit.INSTANCE;
   }
}
