/*
 * Zero-argument initializer for the location stream, which the view model fills only from
 * hideProgress, by reposting the stored LocationDto.
 */
package com.bralator.melmeno.missing_pet.pet_location;

import com.bralator.melmeno.social.dto.LocationDto;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class LocationCommandFactory extends Lambda<EventLiveData<LocationDto>>
      implements Function0<EventLiveData<LocationDto>> {
   public static final LocationCommandFactory INSTANCE = new LocationCommandFactory();

   LocationCommandFactory() {
      super(0);
   }

   @Override
   public final EventLiveData<LocationDto> invoke() {
      // Returns a new, empty stream on each call.
      return new EventLiveData<>();
   }
}
