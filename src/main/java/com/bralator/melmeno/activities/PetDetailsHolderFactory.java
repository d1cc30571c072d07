/*
 * Builds an empty MutableLiveData for the pet details that setPetDetails stores and that
 * savePetStore and handleActivityResult need before they can navigate.
 */
package com.bralator.melmeno.activities;

import androidx.lifecycle.MutableLiveData;

import com.bralator.melmeno.pet.dto.PetDetailsDto;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class PetDetailsHolderFactory extends Lambda<MutableLiveData<PetDetailsDto>>
        implements Function0<MutableLiveData<PetDetailsDto>> {
    public static final PetDetailsHolderFactory INSTANCE = new PetDetailsHolderFactory();

    PetDetailsHolderFactory() {
        super(0);
    }

    @Override
    public final MutableLiveData<PetDetailsDto> invoke() {
        return new MutableLiveData<>();
    }
}
