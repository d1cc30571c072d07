/*
 * Keeps a shared stateless INSTANCE of a zero-argument Kotlin function that returns a new
 * EventLiveData typed for ViewCommand.SetProgressCommand each time invoke is called.
 */
package com.bralator.melmeno.medical_documentation.presentation.adding;

import app.core.EventLiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ShowCategoriesEventSource extends Lambda<EventLiveData<ViewCommand.SetProgressCommand>> implements Function0<EventLiveData<ViewCommand.SetProgressCommand>> {
    public static final ShowCategoriesEventSource INSTANCE = new ShowCategoriesEventSource();

    ShowCategoriesEventSource() {
        // Arity 0 tells the Lambda base that invoke, as in Function0, takes no arguments.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final EventLiveData<ViewCommand.SetProgressCommand> invoke() {
        // Nothing is cached, so each caller receives its own progress-command holder.
        return new EventLiveData<>();
    }
}
