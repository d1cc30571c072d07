/*
 * Exposes a shared stateless INSTANCE of a zero-argument Kotlin function that returns, on every
 * invoke, a newly created EventLiveData typed for ViewCommand.ShowListCommand.
 */
package com.bralator.melmeno.medical_documentation.presentation.adding;

import app.core.EventLiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ShowMessageEventSourceAlt extends Lambda<EventLiveData<ViewCommand.ShowListCommand>> implements Function0<EventLiveData<ViewCommand.ShowListCommand>> {
    public static final ShowMessageEventSourceAlt INSTANCE = new ShowMessageEventSourceAlt();

    ShowMessageEventSourceAlt() {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final EventLiveData<ViewCommand.ShowListCommand> invoke() {
        // Each call returns a distinct holder, so ShowListCommand events never cross between
        // callers.
        return new EventLiveData<>();
    }
}
