/*
 * A shared, zero-argument function object that builds the microchip number state, starting with
 * the same empty SafetyNumber that the view model's ensureDataInitialized restores, so reads are
 * non-null from the start.
 */
package com.bralator.melmeno.pet.add_flow.safety_numbers;

import androidx.lifecycle.MutableLiveData;

import app.safety.model.SafetyNumber;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class MicroChipNumberState extends Lambda<MutableLiveData<SafetyNumber>>
        implements Function0<MutableLiveData<SafetyNumber>> {
    public static final MicroChipNumberState INSTANCE = new MicroChipNumberState();

    MicroChipNumberState() {
        super(0);
    }

    @Override
    public final MutableLiveData<SafetyNumber> invoke() {
        return new MutableLiveData(new SafetyNumber(null, false));
    }
}
