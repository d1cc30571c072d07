/*
 * Exposes a shared stateless INSTANCE of a zero-argument Kotlin function that returns a newly
 * built EventLiveData typed for ViewCommand.ShowTextCommand each time invoke runs.
 */
package com.bralator.melmeno.medical_documentation.presentation.adding;

import app.core.EventLiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class NavigateBackEventSourceD extends Lambda<EventLiveData<ViewCommand.ShowTextCommand>> implements Function0<EventLiveData<ViewCommand.ShowTextCommand>> {
    public static final NavigateBackEventSourceD INSTANCE = new NavigateBackEventSourceD();

    NavigateBackEventSourceD() {
        // Arity 0 tells the Lambda base that invoke takes no arguments.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final EventLiveData<ViewCommand.ShowTextCommand> invoke() {
        // Each call gives a distinct holder, so callers never share its events.
        return new EventLiveData<>();
    }
}
