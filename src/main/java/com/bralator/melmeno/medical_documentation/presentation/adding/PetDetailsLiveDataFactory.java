/*
 * Builds an empty MutableLiveData for pet details whenever the shared no-argument function is
 * invoked.
 */
package com.bralator.melmeno.medical_documentation.presentation.adding;

import androidx.lifecycle.MutableLiveData;

import com.bralator.melmeno.pet.dto.PetDetailsDto;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class PetDetailsLiveDataFactory extends Lambda<MutableLiveData<PetDetailsDto>> implements Function0<MutableLiveData<PetDetailsDto>> {
    public static final PetDetailsLiveDataFactory INSTANCE = new PetDetailsLiveDataFactory();

    PetDetailsLiveDataFactory() {
        // Passes arity zero to Lambda, matching the no-argument invoke below.
        super(0);
    }

    @Override
    public final MutableLiveData<PetDetailsDto> invoke() {
        // Each call yields a fresh holder with no value set, so callers never share state.
        return new MutableLiveData();
    }
}
