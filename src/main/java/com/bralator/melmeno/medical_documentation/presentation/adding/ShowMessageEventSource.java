/*
 * Keeps one shared stateless INSTANCE of a zero-argument Kotlin function that builds a new
 * EventLiveData typed for ViewCommand.ShowListCommand on each invoke.
 */
package com.bralator.melmeno.medical_documentation.presentation.adding;

import app.core.EventLiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ShowMessageEventSource extends Lambda<EventLiveData<ViewCommand.ShowListCommand>> implements Function0<EventLiveData<ViewCommand.ShowListCommand>> {
    public static final ShowMessageEventSource INSTANCE = new ShowMessageEventSource();

    ShowMessageEventSource() {
        // Arity 0 tells the Lambda base that invoke takes no arguments.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final EventLiveData<ViewCommand.ShowListCommand> invoke() {
        // Nothing is cached, so every caller gets its own ShowListCommand event holder.
        return new EventLiveData<>();
    }
}
