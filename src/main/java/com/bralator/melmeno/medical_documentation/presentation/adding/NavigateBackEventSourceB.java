/*
 * Supplies a shared stateless INSTANCE of a zero-argument Kotlin function whose every invoke
 * creates a separate EventLiveData typed for ViewCommand.ShowTextCommand.
 */
package com.bralator.melmeno.medical_documentation.presentation.adding;

import app.core.EventLiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class NavigateBackEventSourceB extends Lambda<EventLiveData<ViewCommand.ShowTextCommand>> implements Function0<EventLiveData<ViewCommand.ShowTextCommand>> {
    public static final NavigateBackEventSourceB INSTANCE = new NavigateBackEventSourceB();

    NavigateBackEventSourceB() {
        // Arity 0 lines up with the no-argument invoke of Function0.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final EventLiveData<ViewCommand.ShowTextCommand> invoke() {
        // A fresh holder per call; no ShowTextCommand events are shared between callers.
        return new EventLiveData<>();
    }
}
