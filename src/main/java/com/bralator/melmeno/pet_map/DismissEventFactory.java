/*
 * Builds the dismiss stream for PetMapActivityViewModelImpl's lazy dismissEvent. It is a
 * zero-argument Kotlin lambda, so super(0) gives its arity, and each invoke call returns a new
 * EventLiveData.
 */
package com.bralator.melmeno.pet_map;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class DismissEventFactory extends Lambda<EventLiveData<ViewCommand.DismissAll>> implements Function0<EventLiveData<ViewCommand.DismissAll>> {

    public static final DismissEventFactory INSTANCE = new DismissEventFactory();

    DismissEventFactory() {
        super(0);
    }

    @Override
    public EventLiveData<ViewCommand.DismissAll> invoke() {
        return new EventLiveData<>();
    }
}
