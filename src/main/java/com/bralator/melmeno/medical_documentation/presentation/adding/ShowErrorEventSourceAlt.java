/*
 * Supplies a shared stateless INSTANCE of a zero-argument Kotlin function whose every invoke
 * creates a new EventLiveData typed for ViewCommand.DismissAll.
 */
package com.bralator.melmeno.medical_documentation.presentation.adding;

import app.core.EventLiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ShowErrorEventSourceAlt extends Lambda<EventLiveData<ViewCommand.DismissAll>> implements Function0<EventLiveData<ViewCommand.DismissAll>> {
    public static final ShowErrorEventSourceAlt INSTANCE = new ShowErrorEventSourceAlt();

    ShowErrorEventSourceAlt() {
        // Arity 0 lines up with the no-argument invoke of Function0.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final EventLiveData<ViewCommand.DismissAll> invoke() {
        // A fresh holder per call, so DismissAll events posted for one caller stay with that
        // caller.
        return new EventLiveData<>();
    }
}
