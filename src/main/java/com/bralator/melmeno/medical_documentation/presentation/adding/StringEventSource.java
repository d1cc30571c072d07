/*
 * Supplies a shared stateless INSTANCE of a zero-argument Kotlin function that creates a new
 * EventLiveData of String on every invoke.
 */
package com.bralator.melmeno.medical_documentation.presentation.adding;

import app.core.EventLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class StringEventSource extends Lambda<EventLiveData<String>> implements Function0<EventLiveData<String>> {
    public static final StringEventSource INSTANCE = new StringEventSource();

    StringEventSource() {
        // Arity 0 lines up with Function0's no-argument invoke.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final EventLiveData<String> invoke() {
        // A fresh holder per call, so String events are never shared.
        return new EventLiveData<>();
    }
}
