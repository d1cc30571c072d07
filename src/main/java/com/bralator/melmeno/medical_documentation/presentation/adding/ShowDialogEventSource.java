/*
 * Offers one shared stateless INSTANCE of a zero-argument Kotlin function that creates a new
 * EventLiveData typed for ViewCommand.SetEnabledCommand whenever invoke runs.
 */
package com.bralator.melmeno.medical_documentation.presentation.adding;

import app.core.EventLiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ShowDialogEventSource extends Lambda<EventLiveData<ViewCommand.SetEnabledCommand>> implements Function0<EventLiveData<ViewCommand.SetEnabledCommand>> {
    public static final ShowDialogEventSource INSTANCE = new ShowDialogEventSource();

    ShowDialogEventSource() {
        // Arity 0 lines up with the no-argument invoke of Function0.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final EventLiveData<ViewCommand.SetEnabledCommand> invoke() {
        // Nothing is cached, so each caller gets its own SetEnabledCommand holder.
        return new EventLiveData<>();
    }
}
