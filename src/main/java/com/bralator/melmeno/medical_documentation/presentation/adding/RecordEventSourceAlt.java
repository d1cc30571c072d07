package com.bralator.melmeno.medical_documentation.presentation.adding;

import app.core.EventLiveData;

import upload.RecordFile;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class RecordEventSourceAlt extends Lambda<EventLiveData<RecordFile>> implements Function0<EventLiveData<RecordFile>> {
    public static final RecordEventSourceAlt INSTANCE = new RecordEventSourceAlt();

    RecordEventSourceAlt() {
        // Arity 0 must match Function0, whose invoke takes no arguments; each call returns a
        // separate EventLiveData.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final EventLiveData<RecordFile> invoke() {
        return new EventLiveData<>();
    }
}
