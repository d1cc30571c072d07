package com.bralator.melmeno.medical_documentation.presentation.adding;

import app.core.EventLiveData;

import upload.AttachedFile;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Zero-arity singleton passed to a lazy initializer; each invoke returns a new, empty
 * EventLiveData holder.
 */
final class RecordEventFactory extends Lambda implements Function0<EventLiveData<AttachedFile>> {
    public static final RecordEventFactory INSTANCE = new RecordEventFactory();

    RecordEventFactory() {
        super(0);
    }

    @Override
    public final EventLiveData<AttachedFile> invoke() {
        return new EventLiveData();
    }
}
