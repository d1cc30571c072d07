/*
 * Holds a shared stateless INSTANCE of a zero-argument Kotlin function that returns a new
 * EventLiveData typed for ViewCommand.ObjectUpdate on each invoke.
 */
package com.bralator.melmeno.medical_documentation.presentation.adding;

import app.core.EventLiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ShowValidationErrorEventSource extends Lambda<EventLiveData<ViewCommand.ObjectUpdate>> implements Function0<EventLiveData<ViewCommand.ObjectUpdate>> {
    public static final ShowValidationErrorEventSource INSTANCE = new ShowValidationErrorEventSource();

    ShowValidationErrorEventSource() {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final EventLiveData<ViewCommand.ObjectUpdate> invoke() {
        // Nothing is cached, so each call yields a distinct ObjectUpdate event holder for its
        // caller alone.
        return new EventLiveData<>();
    }
}
