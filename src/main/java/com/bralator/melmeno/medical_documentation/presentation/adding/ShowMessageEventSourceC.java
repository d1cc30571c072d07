/*
 * Offers, through one shared stateless INSTANCE, a zero-argument Kotlin function that builds a new
 * EventLiveData typed for ViewCommand.ShowListCommand whenever invoke runs.
 */
package com.bralator.melmeno.medical_documentation.presentation.adding;

import app.core.EventLiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ShowMessageEventSourceC extends Lambda<EventLiveData<ViewCommand.ShowListCommand>> implements Function0<EventLiveData<ViewCommand.ShowListCommand>> {
    public static final ShowMessageEventSourceC INSTANCE = new ShowMessageEventSourceC();

    ShowMessageEventSourceC() {
        // Arity 0 tells the Lambda base that invoke, as in Function0, takes no arguments.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final EventLiveData<ViewCommand.ShowListCommand> invoke() {
        // A new holder per call; callers never share its events.
        return new EventLiveData<>();
    }
}
