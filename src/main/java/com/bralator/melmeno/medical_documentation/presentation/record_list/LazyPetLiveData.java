/*
 * Supplies the holder for the pet the list belongs to. openPetDetails sets it, and onStart and
 * loadRecords2 read its name and id. The view model creates it once, lazily.
 */
package com.bralator.melmeno.medical_documentation.presentation.record_list;

import androidx.lifecycle.MutableLiveData;

import com.bralator.melmeno.pet.dto.PetDetailsDto;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class LazyPetLiveData extends Lambda<MutableLiveData<PetDetailsDto>> implements Function0<MutableLiveData<PetDetailsDto>> {
    public static final LazyPetLiveData INSTANCE = new LazyPetLiveData();

    LazyPetLiveData() {
        super(0);
    }

    @Override
    public final MutableLiveData<PetDetailsDto> invoke() {
        return new MutableLiveData<>();
    }
}
