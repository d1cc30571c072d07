/*
 * A shared, zero-argument function object that builds a fresh, empty EventLiveData of
 * PetDetailsDto; the view model posts the saved pet through it after a successful update.
 */
package com.bralator.melmeno.pet.add_flow.safety_numbers;

import com.bralator.melmeno.pet.dto.PetDetailsDto;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class SavedPetEventSource extends Lambda<EventLiveData<PetDetailsDto>>
        implements Function0<EventLiveData<PetDetailsDto>> {
    public static final SavedPetEventSource INSTANCE = new SavedPetEventSource();

    SavedPetEventSource() {
        super(0);
    }

    @Override
    public final EventLiveData<PetDetailsDto> invoke() {
        return new EventLiveData();
    }
}
