/*
 * Builds the pet-id stream for PetMapActivityViewModelImpl's lazy petIdEvent. super(0) gives its
 * arity as a zero-argument Kotlin lambda.
 */
package com.bralator.melmeno.pet_map;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class PetSelectEventFactory extends Lambda<EventLiveData<String>> implements Function0<EventLiveData<String>> {

    public static final PetSelectEventFactory INSTANCE = new PetSelectEventFactory();

    PetSelectEventFactory() {
        super(0);
    }

    @Override
    public EventLiveData<String> invoke() {
        return new EventLiveData<>();
    }
}
