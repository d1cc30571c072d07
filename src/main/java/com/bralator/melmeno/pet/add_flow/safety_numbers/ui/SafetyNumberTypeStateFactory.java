/*
 * Builds the MutableLiveData for the chosen identifier type; it starts empty, which is why
 * showPetName falls back to a default type and restoreViewState may skip the scanner.
 */
package com.bralator.melmeno.pet.add_flow.safety_numbers.ui;

import androidx.lifecycle.MutableLiveData;

import app.nordatro.PetIdentifierType;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class SafetyNumberTypeStateFactory extends Lambda<MutableLiveData<PetIdentifierType>>
        implements Function0<MutableLiveData<PetIdentifierType>> {
    public static final SafetyNumberTypeStateFactory INSTANCE = new SafetyNumberTypeStateFactory();

    SafetyNumberTypeStateFactory() {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
    }

    @Override
    public final MutableLiveData<PetIdentifierType> invoke() {
        return new MutableLiveData<>();
    }
}
