/*
 * Builds the EventLiveData that carries the primary colour resource id; it keeps no state, so the
 * single INSTANCE can back every Lazy holder that uses it.
 */
package com.bralator.melmeno.pet.add_flow.safety_numbers.ui;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class PrimaryColorCommandEventFactory extends Lambda<EventLiveData<ViewCommand.CountHolder>>
        implements Function0<EventLiveData<ViewCommand.CountHolder>> {
    public static final PrimaryColorCommandEventFactory INSTANCE = new PrimaryColorCommandEventFactory();

    PrimaryColorCommandEventFactory() {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
    }

    @Override
    public final EventLiveData<ViewCommand.CountHolder> invoke() {
        return new EventLiveData<>();
    }
}
