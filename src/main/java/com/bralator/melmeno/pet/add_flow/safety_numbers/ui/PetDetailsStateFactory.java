/*
 * Builds the MutableLiveData that holds pet details; a new MutableLiveData starts with no value,
 * so getValue returns null until a setter stores a pet.
 */
package com.bralator.melmeno.pet.add_flow.safety_numbers.ui;

import androidx.lifecycle.MutableLiveData;

import com.bralator.melmeno.pet.dto.PetDetailsDto;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class PetDetailsStateFactory extends Lambda<MutableLiveData<PetDetailsDto>>
        implements Function0<MutableLiveData<PetDetailsDto>> {
    public static final PetDetailsStateFactory INSTANCE = new PetDetailsStateFactory();

    PetDetailsStateFactory() {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
    }

    @Override
    public final MutableLiveData<PetDetailsDto> invoke() {
        return new MutableLiveData<>();
    }
}
