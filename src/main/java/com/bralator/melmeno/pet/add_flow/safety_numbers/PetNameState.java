/*
 * A shared, zero-argument function object that builds an empty MutableLiveData for the pet name,
 * which holds null until the view model's showTitle sets it.
 */
package com.bralator.melmeno.pet.add_flow.safety_numbers;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class PetNameState extends Lambda<MutableLiveData<String>> implements Function0<MutableLiveData<String>> {
    public static final PetNameState INSTANCE = new PetNameState();

    PetNameState() {
        super(0);
    }

    @Override
    public final MutableLiveData<String> invoke() {
        return new MutableLiveData();
    }
}
