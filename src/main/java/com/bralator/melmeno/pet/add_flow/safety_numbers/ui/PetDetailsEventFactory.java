/*
 * Builds a new EventLiveData of pet details when a Lazy holder first asks for it; the holder calls
 * invoke only once, so the one shared INSTANCE still gives each holder its own stream.
 */
package com.bralator.melmeno.pet.add_flow.safety_numbers.ui;

import com.bralator.melmeno.pet.dto.PetDetailsDto;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class PetDetailsEventFactory extends Lambda<EventLiveData<PetDetailsDto>>
        implements Function0<EventLiveData<PetDetailsDto>> {
    public static final PetDetailsEventFactory INSTANCE = new PetDetailsEventFactory();

    PetDetailsEventFactory() {
        // Arity 0 matches Function0, because invoke takes no arguments.
        super(0);
    }

    @Override
    public final EventLiveData<PetDetailsDto> invoke() {
        return new EventLiveData<>();
    }
}
