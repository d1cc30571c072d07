/*
 * Provides a shared stateless INSTANCE of a zero-argument Kotlin function whose invoke creates a
 * separate EventLiveData typed for ViewCommand.ShowListCommand each time.
 */
package com.bralator.melmeno.medical_documentation.presentation.adding;

import app.core.EventLiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ShowMessageEventSourceB extends Lambda<EventLiveData<ViewCommand.ShowListCommand>> implements Function0<EventLiveData<ViewCommand.ShowListCommand>> {
    public static final ShowMessageEventSourceB INSTANCE = new ShowMessageEventSourceB();

    ShowMessageEventSourceB() {
        // Arity 0 lines up with the no-argument invoke of Function0.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final EventLiveData<ViewCommand.ShowListCommand> invoke() {
        // The holder is not retained, so each caller receives its own instance.
        return new EventLiveData<>();
    }
}
