/*
 * Builds the MutableLiveData that holds a small pet; it starts empty, so restoreViewState sees
 * null here until showSmallPet runs.
 */
package com.bralator.melmeno.pet.add_flow.safety_numbers.ui;

import androidx.lifecycle.MutableLiveData;

import com.bralator.common.models.SmallPet;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class SmallPetStateFactory extends Lambda<MutableLiveData<SmallPet>> implements Function0<MutableLiveData<SmallPet>> {
    public static final SmallPetStateFactory INSTANCE = new SmallPetStateFactory();

    SmallPetStateFactory() {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
    }

    @Override
    public final MutableLiveData<SmallPet> invoke() {
        return new MutableLiveData<>();
    }
}
