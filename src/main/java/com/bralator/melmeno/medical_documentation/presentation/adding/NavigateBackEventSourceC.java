/*
 * Offers, through one shared stateless INSTANCE, a zero-argument Kotlin function that builds a new
 * EventLiveData typed for ViewCommand.ShowTextCommand on each invoke.
 */
package com.bralator.melmeno.medical_documentation.presentation.adding;

import app.core.EventLiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class NavigateBackEventSourceC extends Lambda<EventLiveData<ViewCommand.ShowTextCommand>> implements Function0<EventLiveData<ViewCommand.ShowTextCommand>> {
    public static final NavigateBackEventSourceC INSTANCE = new NavigateBackEventSourceC();

    NavigateBackEventSourceC() {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final EventLiveData<ViewCommand.ShowTextCommand> invoke() {
        // The holder is not kept, so every call returns a distinct instance to its caller.
        return new EventLiveData<>();
    }
}
