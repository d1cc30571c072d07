/*
 * Keeps a shared stateless INSTANCE of a zero-argument Kotlin function returning, on each invoke,
 * a new EventLiveData typed for ViewCommand.ShowTextCommand.
 */
package com.bralator.melmeno.medical_documentation.presentation.adding;

import app.core.EventLiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class NavigateBackEventSourceAlt extends Lambda<EventLiveData<ViewCommand.ShowTextCommand>> implements Function0<EventLiveData<ViewCommand.ShowTextCommand>> {
    public static final NavigateBackEventSourceAlt INSTANCE = new NavigateBackEventSourceAlt();

    NavigateBackEventSourceAlt() {
        // Arity 0 tells the Lambda base that invoke, as in Function0, takes no arguments.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final EventLiveData<ViewCommand.ShowTextCommand> invoke() {
        // Nothing is cached, so each caller gets its own holder.
        return new EventLiveData<>();
    }
}
