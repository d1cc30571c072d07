/*
 * Provides a shared stateless INSTANCE of a zero-argument Kotlin function whose invoke builds a
 * fresh EventLiveData typed for ViewCommand.SetEnabledCommand on every call.
 */
package com.bralator.melmeno.medical_documentation.presentation.adding;

import app.core.EventLiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ShowDialogEventSourceAlt extends Lambda<EventLiveData<ViewCommand.SetEnabledCommand>> implements Function0<EventLiveData<ViewCommand.SetEnabledCommand>> {
    public static final ShowDialogEventSourceAlt INSTANCE = new ShowDialogEventSourceAlt();

    ShowDialogEventSourceAlt() {
        // Arity 0 tells the Lambda base that invoke takes no arguments, as Function0 requires.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final EventLiveData<ViewCommand.SetEnabledCommand> invoke() {
        // A distinct holder per call; no SetEnabledCommand events are shared between callers.
        return new EventLiveData<>();
    }
}
