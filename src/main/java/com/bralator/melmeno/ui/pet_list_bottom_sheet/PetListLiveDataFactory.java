package com.bralator.melmeno.ui.pet_list_bottom_sheet;

import androidx.lifecycle.MutableLiveData;

import com.bralator.melmeno.pet.dto.PetDetailsDto;

import java.util.List;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Stateless singleton factory for the lazy pet-list holder. Each call yields a new MutableLiveData
 * with no value set.
 */
final class PetListLiveDataFactory extends Lambda<MutableLiveData<List<? extends PetDetailsDto>>>
        implements Function0<MutableLiveData<List<? extends PetDetailsDto>>> {

    public static final PetListLiveDataFactory INSTANCE = new PetListLiveDataFactory();

    PetListLiveDataFactory() {
        super(0);
    }

    @Override
    public final MutableLiveData<List<? extends PetDetailsDto>> invoke() {
        return new MutableLiveData<>();
    }

}
