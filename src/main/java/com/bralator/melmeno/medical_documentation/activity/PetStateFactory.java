/*
 * Creates the empty MutableLiveData<PetDetailsDto> behind the petState Lazy; showPetDetails fills
 * it, and until then the view model skips its pet-dependent navigation and deletes.
 */
package com.bralator.melmeno.medical_documentation.activity;

import androidx.lifecycle.MutableLiveData;

import com.bralator.melmeno.pet.dto.PetDetailsDto;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

final class PetStateFactory extends Lambda<MutableLiveData<PetDetailsDto>> implements Function0<MutableLiveData<PetDetailsDto>> {
   public static final PetStateFactory INSTANCE = new PetStateFactory();

   PetStateFactory() {
      super(0);
   }

   @Override
   public final MutableLiveData<PetDetailsDto> invoke() {
      return new MutableLiveData<>();
   }
}
