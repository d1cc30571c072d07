/*
 * Hands out a new, empty EventLiveData for a single uploaded file whenever the shared function
 * runs.
 */
package com.bralator.melmeno.medical_documentation.presentation.adding;

import app.core.EventLiveData;

import app.upload.MelmenoFile;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class RecordEventFactory extends Lambda<EventLiveData<MelmenoFile>> implements Function0<EventLiveData<MelmenoFile>> {
    public static final RecordEventFactory INSTANCE = new RecordEventFactory();

    RecordEventFactory() {
        // Zero is the arity passed to Lambda for this no-argument function.
        super(0);
    }

    @Override
    public final EventLiveData<MelmenoFile> invoke() {
        // Each invocation returns a separate holder with nothing posted yet.
        return new EventLiveData();
    }
}
