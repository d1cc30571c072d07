package com.bralator.melmeno.medical_documentation.presentation.adding;

import app.core.EventLiveData;

import upload.RecordFile;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Shared stateless INSTANCE; invoke builds a new holder every call, so callers never share
 * RecordFile events.
 */
final class RecordEventSource extends Lambda<EventLiveData<RecordFile>> implements Function0<EventLiveData<RecordFile>> {
    public static final RecordEventSource INSTANCE = new RecordEventSource();

    RecordEventSource() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final EventLiveData<RecordFile> invoke() {
        return new EventLiveData<>();
    }
}
