/*
 * Returns a new empty EventLiveData of ShowTextCommand on each invoke. The view model wraps
 * INSTANCE in LazyKt.lazy for conditionsTextCommand, which receives the joined medical condition
 * names.
 */
package com.bralator.melmeno.missing_pet.tag_pet_details;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ConditionsTextInit extends Lambda<EventLiveData<ViewCommand.ShowTextCommand>> implements Function0<EventLiveData<ViewCommand.ShowTextCommand>> {
    public static final ConditionsTextInit INSTANCE = new ConditionsTextInit();

    ConditionsTextInit() {
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.ShowTextCommand> invoke() {
        return new EventLiveData<>();
    }
}
