/*
 * Holds one shared stateless INSTANCE of a zero-argument Kotlin function that builds a new
 * EventLiveData typed for ViewCommand.ShowTextCommand every time invoke runs.
 */
package com.bralator.melmeno.medical_documentation.presentation.adding;

import app.core.EventLiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class NavigateBackEventSource extends Lambda<EventLiveData<ViewCommand.ShowTextCommand>> implements Function0<EventLiveData<ViewCommand.ShowTextCommand>> {
    public static final NavigateBackEventSource INSTANCE = new NavigateBackEventSource();

    NavigateBackEventSource() {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final EventLiveData<ViewCommand.ShowTextCommand> invoke() {
        // A new holder per call, so no two callers share ShowTextCommand events.
        return new EventLiveData<>();
    }
}
