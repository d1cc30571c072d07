/*
 * Creates an empty MutableLiveData for pet details on each invoke. In the configuration view model
 * it stays null until showPetDetails runs, and several navigation paths do nothing while it is
 * null.
 */
package com.bralator.melmeno.qr_codes.qr_code_configuration;

import androidx.lifecycle.MutableLiveData;

import com.bralator.melmeno.pet.dto.PetDetailsDto;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PetDetailsLiveDataFactory extends Lambda<MutableLiveData<PetDetailsDto>>
        implements Function0<MutableLiveData<PetDetailsDto>> {
    public static final PetDetailsLiveDataFactory INSTANCE = new PetDetailsLiveDataFactory();

    PetDetailsLiveDataFactory() {
        super(0);
    }

    @Override
    public final MutableLiveData<PetDetailsDto> invoke() {
        return new MutableLiveData<>();
    }
}
