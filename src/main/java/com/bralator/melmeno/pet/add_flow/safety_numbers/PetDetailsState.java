/*
 * A shared, zero-argument function object that builds an empty MutableLiveData for full pet
 * details; it holds null until the view model's showPetDetails stores a pet.
 */
package com.bralator.melmeno.pet.add_flow.safety_numbers;

import androidx.lifecycle.MutableLiveData;

import com.bralator.melmeno.pet.dto.PetDetailsDto;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class PetDetailsState extends Lambda<MutableLiveData<PetDetailsDto>> implements Function0<MutableLiveData<PetDetailsDto>> {
    public static final PetDetailsState INSTANCE = new PetDetailsState();

    PetDetailsState() {
        super(0);
    }

    @Override
    public final MutableLiveData<PetDetailsDto> invoke() {
        return new MutableLiveData();
    }
}
