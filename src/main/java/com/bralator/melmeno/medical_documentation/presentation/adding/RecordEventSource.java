package com.bralator.melmeno.medical_documentation.presentation.adding;

import app.core.EventLiveData;

import app.upload.MelmenoFile;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Shared stateless INSTANCE; invoke builds a new holder every call, so callers never share
 * MelmenoFile events.
 */
final class RecordEventSource extends Lambda<EventLiveData<MelmenoFile>> implements Function0<EventLiveData<MelmenoFile>> {
    public static final RecordEventSource INSTANCE = new RecordEventSource();

    RecordEventSource() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final EventLiveData<MelmenoFile> invoke() {
        return new EventLiveData<>();
    }
}
