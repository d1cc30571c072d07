/*
 * Provides a shared stateless INSTANCE of a zero-argument Kotlin function whose invoke creates a
 * new EventLiveData typed for ViewCommand.ShowPopupCommand on every call.
 */
package com.bralator.melmeno.medical_documentation.presentation.adding;

import app.core.EventLiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class PickImageEventSource extends Lambda<EventLiveData<ViewCommand.ShowPopupCommand>> implements Function0<EventLiveData<ViewCommand.ShowPopupCommand>> {
    public static final PickImageEventSource INSTANCE = new PickImageEventSource();

    PickImageEventSource() {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final EventLiveData<ViewCommand.ShowPopupCommand> invoke() {
        // Nothing is cached here, so each caller gets its own popup-command holder.
        return new EventLiveData<>();
    }
}
