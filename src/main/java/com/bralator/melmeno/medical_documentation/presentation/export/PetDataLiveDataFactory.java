/*
 * Creates the empty holder for pet details that the export view model reads for the pet id and
 * name.
 */
package com.bralator.melmeno.medical_documentation.presentation.export;

import androidx.lifecycle.MutableLiveData;

import com.bralator.melmeno.pet.dto.PetDetailsDto;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class PetDataLiveDataFactory extends Lambda<MutableLiveData<PetDetailsDto>> implements Function0<MutableLiveData<PetDetailsDto>> {
    public static final PetDataLiveDataFactory INSTANCE = new PetDataLiveDataFactory();

    PetDataLiveDataFactory() {
        // Arity zero matches use as a no-argument lazy initializer.
        super(0);
    }

    @Override
    public final MutableLiveData<PetDetailsDto> invoke() {
        // Until showPetDetails sets it, the value stays null and hideProgress stops early.
        return new MutableLiveData();
    }
}
