/*
 * Holds a shared stateless INSTANCE of a zero-argument Kotlin function that returns a new
 * EventLiveData typed for ViewCommand.DismissAll on each invoke.
 */
package com.bralator.melmeno.medical_documentation.presentation.adding;

import app.core.EventLiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ShowErrorEventSource extends Lambda<EventLiveData<ViewCommand.DismissAll>> implements Function0<EventLiveData<ViewCommand.DismissAll>> {
    public static final ShowErrorEventSource INSTANCE = new ShowErrorEventSource();

    ShowErrorEventSource() {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final EventLiveData<ViewCommand.DismissAll> invoke() {
        // No holder is kept, so each call yields a separate DismissAll event holder.
        return new EventLiveData<>();
    }
}
