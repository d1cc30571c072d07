/*
 * Exposes a shared INSTANCE of a zero-argument Kotlin function that returns a new EventLiveData
 * typed for ViewCommand.PermissionsRequest on each invoke.
 */
package com.bralator.melmeno.medical_documentation.presentation.adding;

import app.core.EventLiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class CloseEventSource extends Lambda<EventLiveData<ViewCommand.PermissionsRequest>> implements Function0<EventLiveData<ViewCommand.PermissionsRequest>> {
    public static final CloseEventSource INSTANCE = new CloseEventSource();

    CloseEventSource() {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final EventLiveData<ViewCommand.PermissionsRequest> invoke() {
        // No holder is kept, so each call yields a separate one.
        return new EventLiveData<>();
    }
}
