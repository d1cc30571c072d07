/*
 * Gives a shared stateless INSTANCE of a zero-argument Kotlin function that builds a new
 * EventLiveData for MelmenoFile events on each invoke.
 */
package com.bralator.melmeno.medical_documentation.presentation.adding;

import app.core.EventLiveData;

import app.upload.MelmenoFile;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class RecordEventSourceAlt extends Lambda<EventLiveData<MelmenoFile>> implements Function0<EventLiveData<MelmenoFile>> {
    public static final RecordEventSourceAlt INSTANCE = new RecordEventSourceAlt();

    RecordEventSourceAlt() {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final EventLiveData<MelmenoFile> invoke() {
        // A fresh holder per call, so callers never share MelmenoFile events.
        return new EventLiveData<>();
    }
}
