package com.bralator.melmeno.invites.ui.fragment.invite_user_host;

import androidx.lifecycle.MutableLiveData;

import com.bralator.melmeno.pet.dto.PetDetailsDto;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

 /**
  * Supplies the pet-details holder, which starts null. Until readArguments sets it, startFlow shows
  * an error instead of navigating.
  */
 final class PetDetailsLiveDataFactory extends Lambda<MutableLiveData<PetDetailsDto>> implements Function0<MutableLiveData<PetDetailsDto>> {
     public static final PetDetailsLiveDataFactory INSTANCE = new PetDetailsLiveDataFactory();

     PetDetailsLiveDataFactory() {
         super(0);
     }

     @Override
     public final MutableLiveData<PetDetailsDto> invoke() {
         return new MutableLiveData<>();
     }
 }
