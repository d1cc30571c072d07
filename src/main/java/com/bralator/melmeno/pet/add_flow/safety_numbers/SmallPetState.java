package com.bralator.melmeno.pet.add_flow.safety_numbers;

import androidx.lifecycle.MutableLiveData;

import com.bralator.common.models.SmallPet;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * A shared, zero-argument function object that builds an empty MutableLiveData for the small pet
 * summary, which holds null until the view model's showPet stores one.
 */
final class SmallPetState extends Lambda<MutableLiveData<SmallPet>> implements Function0<MutableLiveData<SmallPet>> {
    public static final SmallPetState INSTANCE = new SmallPetState();

    SmallPetState() {
        super(0);
    }

    @Override
    public final MutableLiveData<SmallPet> invoke() {
        return new MutableLiveData();
    }
}
