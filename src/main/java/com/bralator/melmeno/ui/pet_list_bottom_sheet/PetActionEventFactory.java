/*
 * Creates a new, empty EventLiveData of PetContext on each invoke; through LazyKt.lazy it builds
 * the view model's pet-action stream the first time that stream is read.
 */
package com.bralator.melmeno.ui.pet_list_bottom_sheet;

import app.core.EventLiveData;
import app.pet3.PetContext;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

final class PetActionEventFactory extends Lambda<EventLiveData<PetContext>>
        implements Function0<EventLiveData<PetContext>> {

    public static final PetActionEventFactory INSTANCE = new PetActionEventFactory();

    PetActionEventFactory() {
        super(0);
    }

    @Override
    public final EventLiveData<PetContext> invoke() {
        return new EventLiveData<>();
    }

}
